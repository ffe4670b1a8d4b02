/* Stand-in for Firebase encoders' ObjectEncoder (thinnest form; reached by no job). */
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}

