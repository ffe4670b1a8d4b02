// Stand-in for CameraX's Camera2ImplConfig, for its Builder: capture-request options a zoom
// implementation may add to.
package androidx.camera.camera2.impl;

public final class Camera2ImplConfig {
    public static class Builder {
    }
}
