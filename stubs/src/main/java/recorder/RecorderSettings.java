// Stand-in for CameraX's recorder settings value object: holds what it is built from.
package recorder;

import concurrency.ConfigValue;
import video.QualitySpec;

public class RecorderSettings {
    public final QualitySpec[] qualities;
    public final FallbackSpec[] fallbacks;
    public final ConfigValue value;

    public RecorderSettings(QualitySpec first, QualitySpec second, QualitySpec third, QualitySpec fourth,
            FallbackSpec firstFallback, FallbackSpec secondFallback, ConfigValue value) {
        this.qualities = new QualitySpec[] {first, second, third, fourth};
        this.fallbacks = new FallbackSpec[] {firstFallback, secondFallback};
        this.value = value;
    }
}
