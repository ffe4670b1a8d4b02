// Stand-in for an ML Kit internal (common): the type of model an event is about.
package com.google.android.gms.internal.mlkit_common;

public enum zzne {
    CUSTOM
}
