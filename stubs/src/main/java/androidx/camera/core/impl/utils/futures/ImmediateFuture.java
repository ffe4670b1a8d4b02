/* Stand-in for CameraX's ImmediateFuture, already done with a null value (thinnest form; reached by no job). */
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ImmediateFuture implements ListenableFuture<Object> {
    public static final ImmediateFuture EMPTY = new ImmediateFuture();

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Exceptions from execute propagate here; CameraX's catches and logs them.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
