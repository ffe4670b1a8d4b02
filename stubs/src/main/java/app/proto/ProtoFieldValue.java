/* Stand-in for a renamed Firebase encoders internal (an @Protobuf value) (thinnest form; reached by no job). */
package app.proto;

import java.lang.annotation.Annotation;

public final class ProtoFieldValue implements ProtoField {
    public ProtoFieldValue(int tag) {
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }
}
