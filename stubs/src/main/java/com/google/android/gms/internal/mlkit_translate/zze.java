// Stand-in for an ML Kit internal (translate): the outcome of a model download; zza() is whether
// the model was downloaded.
package com.google.android.gms.internal.mlkit_translate;

public class zze {
    public final boolean downloaded;

    public zze(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean zza() {
        return downloaded;
    }
}
