// Stand-in for CameraX's ImageCapture. takePicture(executor, callback): the frame the bound
// stand-in camera sees goes to the callback on the executor. lockedFlashMode / getFlashMode() /
// trySetFlashModeToCameraControl() are the pending flash mode, the mode and its hand-over to the
// camera.
package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class ImageCapture {
    // Stand-in for ImageCapture.Defaults; nothing reads into it.
    public static class Defaults {
    }

    // Stand-in for ImageCapture.OnImageCapturedCallback: takePicture hands the captured frame, or
    // the reason it failed, to it.
    public interface OnImageCapturedCallback {
        void onCaptureSuccess(ImageProxy image);

        void onError(ImageCaptureException exception);
    }

    public static final Defaults DEFAULT_CONFIG = new Defaults();
    public final AtomicReference<Integer> lockedFlashMode = new AtomicReference<>();
    public Camera camera;
    private int flashMode = 2;

    public int getFlashMode() {
        return flashMode;
    }

    public void trySetFlashModeToCameraControl() {
        // The stand-in camera has no flash to hand the mode to.
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        Camera bound = camera;
        if (bound == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a valid Camera")));
            return;
        }
        // The frame is taken at once on the calling thread; only the callback goes to the
        // executor, unlike CameraX's asynchronous capture.
        ImageProxy image = new ImageProxy(bound.frame());
        executor.execute(() -> callback.onCaptureSuccess(image));
    }
}
