/*
 * Holds only a media type and a length and reports both as given, while source() always throws
 * IllegalStateException, so no content can be read through this body.
 */
package app.network;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {
    public final MediaType contentType;
    public final long contentLength;

    public ConvertedResponseBody(MediaType mediaKind, long length) {
        this.contentType = mediaKind;
        this.contentLength = length;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
