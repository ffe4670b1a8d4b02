// Stand-in for CameraX's CameraState, for its StateError: built from an error code and its cause,
// which nothing reads back.
package androidx.camera.core;

public final class CameraState {
    public static class StateError {
        public StateError(int code, Throwable cause) {
        }
    }
}
