// Stand-in for an ML Kit internal (translate): a component binder; zzi(id) records the resource
// id it is given.
package com.google.android.gms.internal.mlkit_translate;

public class zzvy {
    public int resourceId;

    public void zzi(int id) {
        this.resourceId = id;
    }
}
