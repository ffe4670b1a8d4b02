/* Stand-in for a renamed CameraX camera-core internal (thinnest form; reached by no job). */
package app.camera;

public class CaptureState {
    public boolean active;
    public int templateType;
    public RequestSubmitter submitter;
}

