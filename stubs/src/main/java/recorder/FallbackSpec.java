// Stand-in for CameraX's video FallbackStrategy (only carried into RecorderSettings).
package recorder;

public class FallbackSpec {
}
