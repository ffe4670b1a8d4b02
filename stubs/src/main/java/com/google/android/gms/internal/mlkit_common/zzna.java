// Stand-in for an ML Kit internal (common): the download state a logged model event carries.
package com.google.android.gms.internal.mlkit_common;

public enum zzna {
    EXPLICITLY_REQUESTED, DOWNLOADING
}
