// Stand-in for an ML Kit internal (translate): a JSON value (Gson's JsonElement underneath).
// zzb() is it as an object, zzc/zza/zzd(name) a member, zzg(name) whether the member is there,
// zze() it as a string. A wrong kind of value throws IllegalStateException, a missing one
// NullPointerException, as Gson does.
package com.google.android.gms.internal.mlkit_translate;

import com.google.gson.JsonElement;

public final class zzce {
    public final JsonElement value;

    public zzce(JsonElement value) {
        this.value = value;
    }

    public zzce zzb() {
        return new zzce(value.getAsJsonObject());
    }

    public zzce zzc(String name) {
        return new zzce(value.getAsJsonObject().getAsJsonObject(name));
    }

    public zzce zza(String name) {
        return new zzce(value.getAsJsonObject().get(name));
    }

    public zzce zzd(String name) {
        return zza(name);
    }

    public boolean zzg(String name) {
        return value.getAsJsonObject().has(name);
    }

    public String zze() {
        return value.getAsString();
    }
}
