/* Stand-in for a renamed CameraX camera-core internal (a camera-control step run on its executor) (thinnest form; reached by no job). */
package app.shared;

import app.camera.CameraControl;
import app.futures.FutureCompleter;

public class TaskRunnable implements Runnable {
    public final FutureCompleter completer;

    public TaskRunnable(int kind, CameraControl control, FutureCompleter completer) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
