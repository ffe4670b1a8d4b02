// Stand-in for CameraX's CameraControl: enableTorch(on) turns the torch on or off; the stand-in
// records the state. OperationCanceledException is why a camera operation did not run.
package androidx.camera.core;

public class CameraControl {
    public static final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }

    public boolean torchOn;

    /**
     * Returns nothing here, unlike CameraX, which returns a ListenableFuture.
     */
    public void enableTorch(boolean on) {
        torchOn = on;
    }
}
