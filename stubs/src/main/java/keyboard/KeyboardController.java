// Stand-in for AndroidX WindowInsetsControllerCompat's soft-keyboard helper: the view the keyboard
// is shown for.
package keyboard;

import android.view.View;

public class KeyboardController {
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
    }
}
