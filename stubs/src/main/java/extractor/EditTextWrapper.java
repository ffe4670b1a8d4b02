// Stand-in for AndroidX emoji2's EditText helper; it only keeps the EditText it wraps.
package extractor;

import android.widget.EditText;

public class EditTextWrapper {
    public final EditText editText;

    public EditTextWrapper(EditText editText) {
        this.editText = editText;
    }
}
