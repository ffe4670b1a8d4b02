/* Stand-in for a renamed Firebase encoders helper (thinnest form; reached by no job). */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtil {
    public static HashMap mapOf(Class key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map copyOf(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}

