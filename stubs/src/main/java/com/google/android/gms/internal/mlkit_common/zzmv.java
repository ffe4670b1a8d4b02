// Stand-in for an ML Kit internal (common): the kind of a logged event.
package com.google.android.gms.internal.mlkit_common;

public enum zzmv {
    REMOTE_MODEL_IS_DOWNLOADED
}
