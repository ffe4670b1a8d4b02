// Stand-in for an ML Kit internal (translate): the type of model an event is about.
package com.google.android.gms.internal.mlkit_translate;

public enum zzoz {
    BASE_TRANSLATE
}
