/* Stand-in for CameraX's OptionsBundle (thinnest form; reached by no job). */
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class OptionsBundle {
    /**
     * Ignores the values; CameraX's OptionsBundle keeps them.
     */
    OptionsBundle(Map<Object, Object> values) {
    }

    public static OptionsBundle from(MutableOptionsBundle options) {
        return new OptionsBundle(new HashMap<>(options.values));
    }
}
