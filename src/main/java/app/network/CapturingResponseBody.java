/*
 * Wraps a response body so that reads go through a buffered ErrorCapturingSource, which stores any
 * IOException in sourceError; length, media type and close are passed straight to the wrapped
 * body.
 */
package app.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

public final class CapturingResponseBody extends ResponseBody {
    public final BufferedSource bufferedSource;
    public final ResponseBody delegate;
    /**
     * Stays null until a read from the wrapped source throws; each later failure replaces it.
     */
    public IOException sourceError;

    public CapturingResponseBody(ResponseBody responseContent) {
        this.delegate = responseContent;
        ErrorCapturingSource errorCapturingSource = new ErrorCapturingSource(this, responseContent.source());
        // The source is buffered once here, so every call to source() returns this same buffer.
        this.bufferedSource = Okio.buffer(errorCapturingSource);
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        return this.bufferedSource;
    }
}
