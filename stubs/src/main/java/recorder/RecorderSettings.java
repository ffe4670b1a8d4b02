// Stand-in for CameraX's recorder settings value object: built from qualities, fallbacks and a
// value, which nothing reads back.
package recorder;

import androidx.camera.video.FallbackStrategy;
import concurrency.ConfigValue;
import video.QualitySpec;

public class RecorderSettings {
    public RecorderSettings(QualitySpec first, QualitySpec second, QualitySpec third, QualitySpec fourth,
            FallbackStrategy firstFallback, FallbackStrategy secondFallback, ConfigValue value) {
    }
}
