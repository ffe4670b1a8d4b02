// Stand-in for ExoPlayer's Format: a track format, built from a Format.Builder (the caption fields
// the code sets); nothing reads the builder's values back. mimeType is what codec selection reads.
package com.google.android.exoplayer2;

import java.util.List;

public class Format {
    public static class Builder {
        public String mimeType;
        public String language;
        public int channel;
        public List initData;
    }

    public String mimeType;

    public Format() {
    }

    /**
     * Ignores the builder, while ExoPlayer's Format copies its fields.
     */
    public Format(Builder builder) {
    }
}
