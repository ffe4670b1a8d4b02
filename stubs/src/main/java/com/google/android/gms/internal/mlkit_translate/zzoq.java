// Stand-in for an ML Kit internal (translate): the kind of a logged event.
package com.google.android.gms.internal.mlkit_translate;

public enum zzoq {
    REMOTE_MODEL_DELETE_ON_DEVICE,
    REMOTE_MODEL_IS_DOWNLOADED,
    ON_DEVICE_TRANSLATOR_DOWNLOAD
}
