// Stand-in for a CameraX internal class; a capture-pipeline function reads its static int marker
// and discards it.
package androidx.camera.camera2.internal;

public class CapturePipelineInit {
    public static int marker;
}
