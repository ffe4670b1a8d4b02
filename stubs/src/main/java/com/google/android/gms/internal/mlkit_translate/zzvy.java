// Stand-in for an ML Kit internal (translate): a component binder; zzi(id) takes a resource id;
// nothing reads it back, so it keeps none.
package com.google.android.gms.internal.mlkit_translate;

public class zzvy {
    public void zzi(int id) {
    }
}
