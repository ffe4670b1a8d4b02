// Stand-in for an ML Kit internal (translate): builder of a log event carrying a model record;
// nothing reads it back, so it keeps none.
package com.google.android.gms.internal.mlkit_translate;

public class zzor {
    public zzor zzf(Object details) {
        return this;
    }

    /** Sets the model-download record the event carries. */
    public zzor zzh(Object downloadInfo) {
        return this;
    }
}
