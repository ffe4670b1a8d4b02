// Stand-in for AndroidX WindowInsetsControllerCompat's API 30 form: built from the window's own
// controller, which nothing reads back; the app sets window.
package viewcompat;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public class InsetsControllerApi30 {
    public Window window;

    public InsetsControllerApi30(WindowInsetsController controller, SoftwareKeyboardControllerCompat keyboard) {
    }
}
