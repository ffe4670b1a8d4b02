/* Stand-in for CameraX's FocusMeteringControl: whether the camera is active, its template and where its requests go (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

public class FocusMeteringControl {
    public boolean active;
    public int templateType;
    public RequestSubmitter submitter;
}

