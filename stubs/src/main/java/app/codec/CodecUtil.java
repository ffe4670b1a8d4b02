/* Stand-in for a renamed media codec selection internal (thinnest form; reached by no job). */
package app.codec;

import app.shared.TrackFormat;

public final class CodecUtil {
    /** No alternative MIME type is known for any format. */
    public static String alternativeMimeType(TrackFormat format) {
        return null;
    }
}

