// Stand-in for AndroidX WindowInsetsControllerCompat's pre-API 26 form, built from the window, which
// nothing reads back.
package viewcompat;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public class InsetsControllerLegacy {
    public InsetsControllerLegacy(Window window, SoftwareKeyboardControllerCompat keyboard) {
    }
}
