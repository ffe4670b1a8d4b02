// Stand-in for an ML Kit internal (common): builder of a model-state record (type, downloaded).
package com.google.android.gms.internal.mlkit_common;

public class zzmh {
    public zzne modelType;
    public Boolean isDownloaded;

    public zzmh zzb(zzne type) {
        this.modelType = type;
        return this;
    }

    public zzmh zza(Boolean downloaded) {
        this.isDownloaded = downloaded;
        return this;
    }

    public zzmh zzc() {
        return this;
    }
}
