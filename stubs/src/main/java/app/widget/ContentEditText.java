/* Stand-in for a renamed AppCompat content-receiving EditText (thinnest form; reached by no job). */
package app.widget;

import android.content.Context;
import android.widget.EditText;

public class ContentEditText extends EditText {
    public ContentEditText(Context context) {
        super(context);
    }
}
