/* Stand-in for a renamed media codec selection internal (thinnest form; reached by no job). */
package app.codec;

import app.shared.TrackFormat;

public class CodecInfo {
    public String mimeType;

    public boolean isFormatSupported(TrackFormat format, boolean log) {
        return mimeType != null && mimeType.equals(format.mimeType);
    }
}

