// Stand-in for Retrofit's DefaultCallAdapterFactory pieces under the name app.network uses. Kind 19
// is its call adapter: a call, wrapped in an ExecutorCallbackCall when there is an executor. Kind
// 20 is ExecutorCallbackCall's callback: it hands each outcome to the caller's callback on the
// executor, and a call cancelled meanwhile ends as a failure.
package adapters;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import app.network.ExecutorCallbackCall;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public final class DelegatingAdapter implements CallAdapter, Callback {
    public final Type responseType;
    public final Executor executor;
    public final ExecutorCallbackCall owner;
    public final Callback callback;

    public DelegatingAdapter(int kind, Type responseType, Executor executor) {
        this.responseType = responseType;
        this.executor = executor;
        this.owner = null;
        this.callback = null;
    }

    public DelegatingAdapter(ExecutorCallbackCall owner, Callback callback, int kind, boolean unused) {
        this.responseType = null;
        this.executor = owner.callbackExecutor;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call call) {
        return executor == null ? call : new ExecutorCallbackCall(executor, call);
    }

    @Override
    public void onResponse(Call call, Response response) {
        executor.execute(() -> {
            if (owner.delegate.isCanceled()) {
                callback.onFailure(owner, new IOException("Canceled"));
            } else {
                callback.onResponse(owner, response);
            }
        });
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        executor.execute(() -> callback.onFailure(owner, t));
    }
}
