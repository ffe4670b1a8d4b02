/* Stand-in for a renamed CameraX camera-core internal (thinnest form; reached by no job). */
package app.core;

public class CameraOperationException extends Exception {
    public CameraOperationException(String message) {
        super(message);
    }
}

