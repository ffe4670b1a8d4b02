/* Stand-in for a renamed InputContentInfoCompat (thinnest form; reached by no job). */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContent {
    void requestPermission();

    Object unwrap();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}

