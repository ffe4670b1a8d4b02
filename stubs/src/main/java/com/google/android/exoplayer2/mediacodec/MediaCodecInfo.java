/* Stand-in for ExoPlayer's MediaCodecInfo (thinnest form; reached by no job). */
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Format;

public class MediaCodecInfo {
    public String mimeType;

    public boolean isFormatSupported(Format format, boolean log) {
        // Compares MIME types only, unlike ExoPlayer's.
        return mimeType != null && mimeType.equals(format.mimeType);
    }
}
