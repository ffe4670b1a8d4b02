/* Stand-in for a renamed CameraX camera-core internal (thinnest form; reached by no job). */
package app.camera;

public class PreCaptureTask {
    public CameraControl control;
    public Status status = new Status();

    public static class Status {
        public boolean triggered;
    }
}

