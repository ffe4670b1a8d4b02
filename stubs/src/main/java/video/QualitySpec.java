// Stand-in for CameraX's video QualitySelector (only carried into RecorderSettings).
package video;

public class QualitySpec {
}
