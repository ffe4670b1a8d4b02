/*
 * A Call wrapper that pairs a delegate Call with a callback executor. enqueue hands the caller's
 * callback to a DelegatingAdapter built with this wrapper, while cancel, execute, request, timeout
 * and the status queries go straight to the delegate. Cloning clones the delegate and keeps the
 * same executor, so the copy can be run again on its own.
 */
package app.network;

import java.util.concurrent.Executor;

import adapters.DelegatingAdapter;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ExecutorCallbackCall implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public ExecutorCallbackCall(Executor executor, Call call) {
        this.callbackExecutor = executor;
        this.delegate = call;
    }

    @Override
    public final void enqueue(Callback callback) {
        this.delegate.enqueue(new DelegatingAdapter(this, callback, 20, false));
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final Call clone() {
        return cloneCall();
    }

    @Override
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    public final Call cloneCall() {
        return new ExecutorCallbackCall(this.callbackExecutor, this.delegate.clone());
    }

    @Override
    public final Request request() {
        return this.delegate.request();
    }

    /**
     * Synchronous execution does not involve the executor; the delegate's response comes back on
     * the calling thread.
     */
    @Override
    public final Response execute() throws java.io.IOException {
        return this.delegate.execute();
    }

    @Override
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }
}
