/*
 * A CompletableFuture tied to a Retrofit call: cancelling with interruption allowed also cancels
 * the call, while cancelling without it only cancels the future.
 */
package app.network;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

public final class CancellableFuture extends CompletableFuture {
    public final Call call;

    public CancellableFuture(Call call) {
        this.call = call;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            this.call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
