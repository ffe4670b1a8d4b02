/* Stand-in for ExoPlayer's MediaCodecUtil and its ScoreProvider (thinnest form; reached by no job). */
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Format;

public final class MediaCodecUtil {
    public interface ScoreProvider {
        int getScore(Object o);
    }

    /** No alternative MIME type is known for any format. */
    public static String getAlternativeCodecMimeType(Format format) {
        // ExoPlayer's returns one for Dolby Vision, unlike this.
        return null;
    }
}
