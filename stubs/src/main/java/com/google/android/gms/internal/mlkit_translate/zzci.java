// Stand-in for an ML Kit internal (translate): the error of JSON text that does not parse.
package com.google.android.gms.internal.mlkit_translate;

public class zzci extends RuntimeException {
    public zzci(Throwable cause) {
        super(cause);
    }
}
