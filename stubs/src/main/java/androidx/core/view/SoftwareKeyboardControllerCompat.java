// Stand-in for AndroidX core's SoftwareKeyboardControllerCompat (the soft-keyboard helper of
// WindowInsetsControllerCompat; not in core 1.5.0): built from the view the keyboard is shown for,
// which nothing reads back.
package androidx.core.view;

import android.view.View;

public class SoftwareKeyboardControllerCompat {
    public SoftwareKeyboardControllerCompat(View view) {
    }
}
