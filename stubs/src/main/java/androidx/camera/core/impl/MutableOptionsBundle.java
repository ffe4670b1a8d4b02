/* Stand-in for CameraX's MutableOptionsBundle (thinnest form; reached by no job). */
package androidx.camera.core.impl;

import java.util.HashMap;

public class MutableOptionsBundle {
    public final HashMap<Object, Object> values = new HashMap<>();

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public void insert(Object key, Object value) {
        values.put(key, value);
    }
}

