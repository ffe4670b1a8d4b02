// Stand-in for ExoPlayer's LongArray, a growable list of primitive longs.
package com.google.android.exoplayer2.util;

import java.util.Arrays;

public class LongArray {
    private long[] values;
    private int size;

    public LongArray(int capacity) {
        values = new long[capacity];
    }

    public void add(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2 + 1);
        }
        values[size++] = value;
    }
}
