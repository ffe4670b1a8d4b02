// Stand-in for an ML Kit internal (common): the error code a logged model event carries.
package com.google.android.gms.internal.mlkit_common;

public enum zzmu {
    NO_ERROR
}
