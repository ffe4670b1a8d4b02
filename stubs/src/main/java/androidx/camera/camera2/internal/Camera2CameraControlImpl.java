/* Stand-in for CameraX's Camera2CameraControlImpl (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

import java.util.concurrent.Executor;

public class Camera2CameraControlImpl {
    public Executor executor;
    public FocusMeteringControl captureState;
}

