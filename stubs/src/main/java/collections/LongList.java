// Stand-in for a media library's growable list of primitive longs.
package collections;

import java.util.Arrays;

public class LongList {
    private long[] values;
    private int size;

    public LongList(int capacity) {
        values = new long[capacity];
    }

    public void add(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2 + 1);
        }
        values[size++] = value;
    }
}
