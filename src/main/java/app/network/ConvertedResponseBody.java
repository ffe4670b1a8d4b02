package app.network;

import httpcore.MediaKind;
import httpcore.ResponseContent;
import streams.ByteSource;

/**
 * Stands in for a body whose content was already converted. Only its type and length are kept.
 */
public final class ConvertedResponseBody extends ResponseContent {
    public final MediaKind contentType;
    public final long contentLength;

    public ConvertedResponseBody(MediaKind mediaKind, long length) {
        this.contentType = mediaKind;
        this.contentLength = length;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaKind contentType() {
        return this.contentType;
    }

    @Override
    public final ByteSource source() {
        // Always throws, since no bytes are kept.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
