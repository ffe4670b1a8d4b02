// Stand-in for CameraX's ImageCaptureException: why a picture could not be taken.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message) {
        super(message);
    }
}
