/* Stand-in for a CameraX internal (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

public class PreCaptureTask {
    public Camera2CameraControlImpl control;
    public Status status = new Status();

    public static class Status {
        public boolean triggered;
    }
}

