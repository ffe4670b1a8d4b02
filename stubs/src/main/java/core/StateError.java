// Stand-in for CameraX's CameraState.StateError: built from an error code and its cause,
// which nothing reads back.
package core;

public class StateError {
    public StateError(int code, Throwable cause) {
    }
}
