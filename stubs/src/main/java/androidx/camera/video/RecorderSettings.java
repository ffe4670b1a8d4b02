// Stand-in for CameraX's recorder settings value object: built from qualities, fallbacks and a
// value, which nothing reads back.
package androidx.camera.video;

public class RecorderSettings {
    public RecorderSettings(QualitySpec first, QualitySpec second, QualitySpec third, QualitySpec fourth,
            FallbackStrategy firstFallback, FallbackStrategy secondFallback, ConfigValue value) {
    }
}
