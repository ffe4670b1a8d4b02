// Stand-in for AndroidX WindowInsetsControllerCompat's API 26 form, working on the window.
package viewcompat;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public class InsetsControllerApi26 extends InsetsControllerLegacy {
    public InsetsControllerApi26(Window window, SoftwareKeyboardControllerCompat keyboard) {
        super(window, keyboard);
    }
}
