// Stand-in for an ML Kit internal (translate): builder of a model-download record (model type and
// whether it is downloaded).
package com.google.android.gms.internal.mlkit_translate;

public class zzoe {
    public zzoz modelType;
    public Boolean downloaded;

    public zzoe zzb(zzoz modelType) {
        this.modelType = modelType;
        return this;
    }

    public zzoe zza(Boolean downloaded) {
        this.downloaded = downloaded;
        return this;
    }

    public Object zzc() {
        return modelType + " downloaded=" + downloaded;
    }
}
