// Stand-in for Google Play services' GmsLogger: a tagged logger that writes to android.util.Log.
package com.google.android.gms.common.internal;

import android.util.Log;

public final class GmsLogger {
    private final String prefix;

    public GmsLogger(String tag) {
        this.prefix = tag;
    }

    public void d(String tag, String message) {
        Log.d(tag, prefix + ": " + message);
    }

    public void i(String tag, String message) {
        Log.i(tag, prefix + ": " + message);
    }
}
