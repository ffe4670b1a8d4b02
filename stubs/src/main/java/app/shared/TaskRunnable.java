/* Stand-in for a renamed CameraX camera-core internal (a camera-control step run on its executor) (thinnest form; reached by no job). */
package app.shared;

import app.camera.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class TaskRunnable implements Runnable {
    public final Completer completer;

    public TaskRunnable(int kind, CameraControl control, Completer completer) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
