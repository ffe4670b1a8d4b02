// Stand-in for CameraX's CameraControl: enableTorch(on) turns the torch on or off; the stand-in
// records the state.
package androidx.camera.core;

public class CameraControl {
    public boolean torchOn;

    public void enableTorch(boolean on) {
        torchOn = on;
    }
}
