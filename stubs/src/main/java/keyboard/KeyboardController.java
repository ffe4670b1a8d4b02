// Stand-in for AndroidX WindowInsetsControllerCompat's soft-keyboard helper: built from the view the
// keyboard is shown for, which nothing reads back.
package keyboard;

import android.view.View;

public class KeyboardController {
    public KeyboardController(View view) {
    }
}
