/* Stand-in for Firebase encoders' @Protobuf value (as AtProtobuf builds it) (thinnest form; reached by no job). */
package com.google.firebase.encoders.proto;

import java.lang.annotation.Annotation;

public final class ProtobufImpl implements Protobuf {
    /**
     * The tag is dropped here, unlike Firebase's AtProtobuf value, which keeps it and returns it
     * from tag().
     */
    public ProtobufImpl(int tag) {
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}
