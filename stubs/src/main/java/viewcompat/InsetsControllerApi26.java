// Stand-in for AndroidX WindowInsetsControllerCompat's API 26 form, working on the window.
package viewcompat;

import android.view.Window;

import keyboard.KeyboardController;

public class InsetsControllerApi26 extends InsetsControllerLegacy {
    public InsetsControllerApi26(Window window, KeyboardController keyboard) {
        super(window, keyboard);
    }
}
