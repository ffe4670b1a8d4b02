/* Stand-in for a renamed Firebase encoders internal (an @Protobuf value) (thinnest form; reached by no job). */
package app.proto;

import java.lang.annotation.Annotation;

public final class ProtoFieldValue implements ProtoField {
    private final int tag;

    public ProtoFieldValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }
}

