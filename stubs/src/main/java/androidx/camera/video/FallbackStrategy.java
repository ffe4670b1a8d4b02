// Stand-in for CameraX's video FallbackStrategy (only carried into RecorderSettings).
package androidx.camera.video;

public class FallbackStrategy {
}
