/* Stand-in for a renamed CameraX camera-core internal (MutableOptionsBundle) (thinnest form; reached by no job). */
package app.core;

import java.util.HashMap;

public class MutableOptions {
    public final HashMap<Object, Object> values = new HashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insert(Object key, Object value) {
        values.put(key, value);
    }
}

