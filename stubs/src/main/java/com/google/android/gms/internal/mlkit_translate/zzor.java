// Stand-in for an ML Kit internal (translate): builder of a log event carrying a model record.
package com.google.android.gms.internal.mlkit_translate;

public class zzor {
    public Object details;

    public zzor zzf(Object details) {
        this.details = details;
        return this;
    }

    /** Sets the model-download record the event carries. */
    public zzor zzh(Object downloadInfo) {
        this.details = downloadInfo;
        return this;
    }
}
