// Stand-in for an ML Kit internal (common): the event logger; writes events to android.util.Log.
package com.google.android.gms.internal.mlkit_common;

import android.util.Log;

public class zzsh {
    public void zzd(zzry event, zzmv kind) {
        Log.d("MlKitLogger", kind + ": " + event);
    }

    /** Logs a model event: the model, its error, its type and its download state. */
    public void zzf(zzry event, com.google.mlkit.common.model.RemoteModel model, zzmu error, boolean fromCache, com.google.mlkit.common.sdkinternal.ModelType type, zzna state) {
        Log.d("MlKitLogger", state + ": " + event + " " + model.getUniqueModelNameForPersist() + " " + error);
    }
}
