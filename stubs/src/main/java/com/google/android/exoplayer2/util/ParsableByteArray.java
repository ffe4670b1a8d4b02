// Stand-in for ExoPlayer's ParsableByteArray, a byte buffer with a read position (big-endian reads).
package com.google.android.exoplayer2.util;

public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(int size) {
        data = new byte[size];
        limit = size;
    }

    public void reset(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        position = 0;
        limit = size;
    }

    public void setPosition(int position) {
        // No bounds check here, while ExoPlayer's rejects a position outside 0 to limit.
        this.position = position;
    }

    public long readUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 8 | (data[position++] & 0xFF);
        }
        return value;
    }

    public ParsableByteArray(byte[] data) {
        this.data = data;
        limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        // Also unchecked here, while ExoPlayer's goes through setPosition.
        position += count;
    }

    public String readString(int length, java.nio.charset.Charset charset) {
        String value = new String(data, position, length, charset);
        position += length;
        return value;
    }
}
