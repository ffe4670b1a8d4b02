// Stand-in for an ML Kit internal (common): a log event ready to be written.
package com.google.android.gms.internal.mlkit_common;

public class zzry {
    public final Object event;

    public zzry(Object event) {
        this.event = event;
    }

    @Override
    public String toString() {
        return String.valueOf(event);
    }
}
