// Stand-in for an ML Kit internal (translate): its JSON parser; hands the work to Gson.
package com.google.android.gms.internal.mlkit_translate;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public final class zzcg {
    public static zzce zzb(String json) {
        try {
            return new zzce(JsonParser.parseString(json));
        } catch (JsonParseException e) {
            throw new zzci(e);
        }
    }
}
