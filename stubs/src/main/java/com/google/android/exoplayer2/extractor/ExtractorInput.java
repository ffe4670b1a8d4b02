// Stand-in for ExoPlayer's ExtractorInput (the bytes of the file being parsed).
package com.google.android.exoplayer2.extractor;

public interface ExtractorInput {
    void skipFully(int length);

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
