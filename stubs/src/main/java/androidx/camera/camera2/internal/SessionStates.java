// Stand-in for CameraX's CaptureSession.State lookups: a state's position and name.
package androidx.camera.camera2.internal;

public final class SessionStates {
    public static int ordinalOf(Object state) {
        return ((Enum<?>) state).ordinal();
    }

    public static String nameOf(Object state) {
        return ((Enum<?>) state).name();
    }
}
