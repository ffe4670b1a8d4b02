/* Stand-in for Firebase encoders' ObjectEncoderContext (thinnest form; reached by no job). */
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}

