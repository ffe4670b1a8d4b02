// Stand-in for ExoPlayer's Assertions (its checkNotNull).
package com.google.android.exoplayer2.util;

public final class Assertions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
