// Stand-in for an ML Kit internal (common): makes log events from event builders.
package com.google.android.gms.internal.mlkit_common;

public final class zzsk {
    public static zzry zzf(zzmw event) {
        return new zzry(event);
    }

    /** A new, empty model event. */
    public static zzry zzg() {
        return new zzry("model event");
    }
}
