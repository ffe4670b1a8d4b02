// Stand-in for AndroidX WindowInsetsControllerCompat's API 30 form: the window's own controller.
package viewcompat;

import android.view.Window;
import android.view.WindowInsetsController;

import keyboard.KeyboardController;

public class InsetsControllerApi30 {
    public final WindowInsetsController controller;
    public final KeyboardController keyboard;
    public Window window;

    public InsetsControllerApi30(WindowInsetsController controller, KeyboardController keyboard) {
        this.controller = controller;
        this.keyboard = keyboard;
    }
}
