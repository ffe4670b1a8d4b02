/* Stand-in for a renamed CameraX camera-core internal (OptionsBundle) (thinnest form; reached by no job). */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class OptionsBundle {
    OptionsBundle(Map<Object, Object> values) {
    }

    public static OptionsBundle from(MutableOptions options) {
        return new OptionsBundle(new HashMap<>(options.values));
    }
}
