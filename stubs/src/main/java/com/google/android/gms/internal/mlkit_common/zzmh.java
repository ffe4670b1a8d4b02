// Stand-in for an ML Kit internal (common): builder of a model-state record (type, downloaded);
// nothing reads the values back, so it keeps none.
package com.google.android.gms.internal.mlkit_common;

public class zzmh {
    public zzmh zzb(zzne type) {
        return this;
    }

    public zzmh zza(Boolean downloaded) {
        return this;
    }

    public zzmh zzc() {
        return this;
    }
}
