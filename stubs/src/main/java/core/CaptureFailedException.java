// Stand-in for CameraX's ImageCaptureException: why a picture could not be taken.
package core;

public class CaptureFailedException extends Exception {
    public CaptureFailedException(String message) {
        super(message);
    }
}
