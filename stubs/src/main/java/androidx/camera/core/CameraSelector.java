// Stand-in for CameraX's CameraSelector: which camera to bind (the stand-in has one).
package androidx.camera.core;

public class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
