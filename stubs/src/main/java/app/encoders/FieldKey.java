/* Stand-in for a renamed Firebase encoders internal (FieldDescriptor) (thinnest form; reached by no job). */
package app.encoders;

import java.util.Collections;
import java.util.Map;

public final class FieldKey {
    public FieldKey(String name, Map properties) {
    }

    public static FieldKey of(String name) {
        return new FieldKey(name, Collections.emptyMap());
    }
}
