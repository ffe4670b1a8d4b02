/*
 * Forwards reads to the wrapped source and, when a read throws IOException, stores it on the
 * owning CapturingResponseBody before rethrowing it unchanged.
 */
package app.network;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ErrorCapturingSource extends ForwardingSource {
    public final CapturingResponseBody owner;

    public ErrorCapturingSource(CapturingResponseBody capturingResponseBody, Source source) {
        super(source);
        this.owner = capturingResponseBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            try {
                if (false) {
                    throw (IOException) null;
                }
                // A null sink throws here, before the wrapped source is read.
                Intrinsics.checkNotNullParameter(sink, "sink");
                return delegate().read(sink, byteCount);
            } catch (IOException e) {
                // remember the failure so the response body can report it later
                this.owner.sourceError = e;
                throw e;
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves unchanged through rethrow, because this
            // override declares no IOException.
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast makes the compiler treat the checked exception as unchecked, so it needs no
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
