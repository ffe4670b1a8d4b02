/* Stand-in for Firebase encoders' FieldDescriptor (thinnest form; reached by no job). */
package com.google.firebase.encoders;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    /**
     * Keeps neither name nor properties, unlike the library.
     */
    public FieldDescriptor(String name, Map properties) {
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }
}
