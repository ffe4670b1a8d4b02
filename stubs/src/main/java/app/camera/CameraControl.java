/* Stand-in for a renamed CameraX camera-core internal (Camera2CameraControlImpl) (thinnest form; reached by no job). */
package app.camera;

import java.util.concurrent.Executor;

public class CameraControl {
    public Executor executor;
    public CaptureState captureState;
}

