/* Stand-in for a renamed Firebase encoders internal (FieldDescriptor) (thinnest form; reached by no job). */
package app.encoders;

import java.util.Collections;
import java.util.Map;

public final class FieldKey {
    public final String name;
    public final Map properties;

    public FieldKey(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldKey of(String name) {
        return new FieldKey(name, Collections.emptyMap());
    }
}

