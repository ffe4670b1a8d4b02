// Stand-in for an ML Kit internal (translate): a log event ready to be written.
package com.google.android.gms.internal.mlkit_translate;

public class zzup {
    public final Object event;

    public zzup(Object event) {
        this.event = event;
    }

    @Override
    public String toString() {
        return String.valueOf(event);
    }
}
