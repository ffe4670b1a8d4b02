// Stand-in for CameraX's video QualitySelector (only carried into RecorderSettings).
package androidx.camera.video;

public class QualitySpec {
}
