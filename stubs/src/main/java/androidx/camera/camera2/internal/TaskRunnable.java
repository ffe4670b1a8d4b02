/* Stand-in for a CameraX internal (a camera-control step run on its executor) (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class TaskRunnable implements Runnable {
    public final Completer completer;

    public TaskRunnable(int kind, Camera2CameraControlImpl control, Completer completer) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
