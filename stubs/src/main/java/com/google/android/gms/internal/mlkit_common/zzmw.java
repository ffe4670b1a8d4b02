// Stand-in for an ML Kit internal (common): builder of a log event carrying a model-state record;
// nothing reads it back, so it keeps none.
package com.google.android.gms.internal.mlkit_common;

public class zzmw {
    public zzmw zzg(Object details) {
        return this;
    }
}
