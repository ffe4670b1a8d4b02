package app.network;

import java.io.IOException;

import httpcore.MediaKind;
import httpcore.ResponseContent;
import streams.BufferedStream;
import streams.ByteSource;

/**
 * Response body that reads through an ErrorCapturingSource, so read failures stay available in
 * sourceError.
 */
public final class CapturingResponseBody extends ResponseContent {
    public final BufferedStream bufferedSource;
    public final ResponseContent delegate;
    public IOException sourceError;

    public CapturingResponseBody(ResponseContent responseContent) {
        this.delegate = responseContent;
        ErrorCapturingSource errorCapturingSource = new ErrorCapturingSource(this, responseContent.source());
        // Built once here, so every source() call returns the same buffered stream.
        this.bufferedSource = new BufferedStream(errorCapturingSource);
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    /**
     * Closing forwards to the wrapped body.
     */
    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final MediaKind contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final ByteSource source() {
        return this.bufferedSource;
    }
}
