// Stand-in for an ML Kit internal (translate): builder of a model-state record (type, success).
package com.google.android.gms.internal.mlkit_translate;

public class zznh {
    public zzoz modelType;
    public boolean success;

    public zznh zzb(zzoz type) {
        this.modelType = type;
        return this;
    }

    public zznh zza(boolean success) {
        this.success = success;
        return this;
    }

    public zznh zzc() {
        return this;
    }
}
