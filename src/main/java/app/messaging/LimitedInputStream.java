/*
 * Wraps another stream and stops delivering data once a byte budget, held in remaining, is used
 * up; after that every read returns -1 as if the stream had ended. Each read and skip subtracts
 * only what the wrapped stream actually delivered. mark and reset save and restore that budget
 * together with the wrapped stream's position.
 */
package app.messaging;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Budget saved by mark; -1 means mark was never called, so reset throws instead of restoring.
     */
    public long markedLimit = -1;
    // one byte more than 1 MiB
    public long remaining = 1048577;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        // The cast cannot overflow because the minimum never exceeds the int returned by
        // in.available().
        return (int) Math.min(this.in.available(), this.remaining);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int readLimit) {
        this.in.mark(readLimit);
        this.markedLimit = this.remaining;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int read = this.in.read();
        if (read != -1) {
            this.remaining--;
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        // Support is checked before the saved budget, so a stream without mark support always
        // reports "Mark not supported", even after mark was called.
        if (this.in.markSupported()) {
            if (this.markedLimit != -1) {
                this.in.reset();
                this.remaining = this.markedLimit;
            } else {
                throw new IOException("Mark not set");
            }
        } else {
            throw new IOException("Mark not supported");
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long count) throws IOException {
        long min = Math.min(count, this.remaining);
        long skip = this.in.skip(min);
        // Only bytes actually skipped are charged, so a short skip leaves the rest of the budget
        // intact.
        this.remaining -= skip;
        return skip;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long limit = this.remaining;
        if (limit == 0) {
            return -1;
        }
        // With 10 bytes left, a 4096-byte request asks the wrapped stream for only 10; if all 10
        // arrive, remaining reaches 0 and the next call returns -1.
        int read = this.in.read(buffer, offset, (int) Math.min(length, limit));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
