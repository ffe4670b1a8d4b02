// Stand-in for an ML Kit internal (translate): builder of a model-state record (type, success);
// nothing reads the values back, so it keeps none.
package com.google.android.gms.internal.mlkit_translate;

public class zznh {
    public zznh zzb(zzoz type) {
        return this;
    }

    public zznh zza(boolean success) {
        return this;
    }

    public zznh zzc() {
        return this;
    }
}
