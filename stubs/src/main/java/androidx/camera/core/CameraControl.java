// Stand-in for CameraX's CameraControl: h(on) is enableTorch; the stand-in records the state.
package androidx.camera.core;

public class CameraControl {
    public boolean torchOn;

    public void h(boolean on) {
        torchOn = on;
    }
}
