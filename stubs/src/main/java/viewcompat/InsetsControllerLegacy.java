// Stand-in for AndroidX WindowInsetsControllerCompat's pre-API 26 form, working on the window.
package viewcompat;

import android.view.Window;

import keyboard.KeyboardController;

public class InsetsControllerLegacy {
    public final Window window;
    public final KeyboardController keyboard;

    public InsetsControllerLegacy(Window window, KeyboardController keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }
}
