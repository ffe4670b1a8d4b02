/* Stand-in for a renamed ContentInfoCompat internal (ViewCompat.performReceiveContent) (thinnest form; reached by no job). */
package app.content;

import app.widget.ContentEditText;

public final class ViewContent {
    /** Returns what the view leaves unhandled; this stand-in's view takes all of it. */
    public static Object performReceive(ContentEditText view, ContentPayload payload) {
        return null;
    }
}

