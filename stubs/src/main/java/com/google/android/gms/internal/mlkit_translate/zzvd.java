// Stand-in for an ML Kit internal (translate): the event logger; makes log events from builders
// and writes them to android.util.Log.
package com.google.android.gms.internal.mlkit_translate;

import android.util.Log;

public class zzvd {
    public static zzup zzf(zzor event) {
        return new zzup(event);
    }

    public void zzd(zzup event, zzoq kind) {
        Log.d("MlKitLogger", kind + ": " + event);
    }
}
