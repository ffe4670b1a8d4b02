// Stand-in for ExoPlayer's SeekMap, for its Unseekable form: a seek map that knows only the
// duration (no seeking).
package com.google.android.exoplayer2.extractor;

public interface SeekMap {
    class Unseekable {
        /**
         * Drops the duration, unlike ExoPlayer's.
         */
        public Unseekable(long durationUs) {
        }
    }
}
