/* Stand-in for ExoPlayer's BinarySearchSeeker, for its SeekTimestampConverter (thinnest form; reached by no job). */
package com.google.android.exoplayer2.extractor;

public abstract class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
