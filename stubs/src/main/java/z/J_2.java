// Stand-in for CameraX's ImageCapture (z.J_2 as the code names it). G(executor, callback) is
// takePicture: the frame the bound stand-in camera sees goes to the callback on the executor.
// n / D() / H() are the pending flash mode, getFlashMode() and its hand-over to the camera.
package z;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import callbacks.EventListener;
import core.CaptureFailedException;

public class J_2 {
    public static final I_2 v = new I_2();
    public final AtomicReference<Integer> n = new AtomicReference<>();
    public j_2 camera;
    private int flashMode = 2;

    public int D() {
        return flashMode;
    }

    public void H() {
        // The stand-in camera has no flash to hand the mode to.
    }

    public void G(Executor executor, EventListener callback) {
        j_2 bound = camera;
        if (bound == null) {
            executor.execute(() -> callback.onCaptureFailed(new CaptureFailedException("Not bound to a valid Camera")));
            return;
        }
        ImageProxy image = new ImageProxy(bound.frame());
        executor.execute(() -> callback.onCaptureSuccess(image));
    }
}
