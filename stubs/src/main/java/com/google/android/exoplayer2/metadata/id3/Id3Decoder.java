// Stand-in for ExoPlayer's Id3Decoder, for its FramePredicate: evaluate decides which frames of a
// tag to decode (tag major version, then the four id characters).
package com.google.android.exoplayer2.metadata.id3;

public final class Id3Decoder {
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
