// Stand-in for an ML Kit internal (translate): why reading the translate model metadata failed.
package com.google.android.gms.internal.mlkit_translate;

public enum zzsc {
    METADATA_FILE_UNAVAILABLE, METADATA_JSON_INVALID, METADATA_ENTRY_NOT_FOUND, METADATA_HASH_NOT_FOUND
}
