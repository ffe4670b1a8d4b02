// Stand-in for a CameraX recorder setting value (only carried into RecorderSettings).
package androidx.camera.video;

public class ConfigValue {
}
