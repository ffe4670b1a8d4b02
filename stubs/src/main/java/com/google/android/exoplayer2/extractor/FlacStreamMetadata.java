/* Stand-in for ExoPlayer's FlacStreamMetadata (thinnest form; reached by no job). */
package com.google.android.exoplayer2.extractor;

public class FlacStreamMetadata {
    public long sampleRate;
    public long totalSamples;
}
