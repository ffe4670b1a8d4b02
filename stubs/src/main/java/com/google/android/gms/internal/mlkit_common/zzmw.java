// Stand-in for an ML Kit internal (common): builder of a log event carrying a model-state record.
package com.google.android.gms.internal.mlkit_common;

public class zzmw {
    public Object details;

    public zzmw zzg(Object details) {
        this.details = details;
        return this;
    }
}
