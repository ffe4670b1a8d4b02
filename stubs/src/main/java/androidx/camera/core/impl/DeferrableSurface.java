// Stand-in for CameraX's DeferrableSurface: a surface a capture session draws into, and its
// SurfaceClosedException.
package androidx.camera.core.impl;

public class DeferrableSurface {
    public static class SurfaceClosedException extends Exception {
        public final DeferrableSurface surface;

        public SurfaceClosedException(String message, DeferrableSurface surface) {
            super(message);
            this.surface = surface;
        }
    }
}
