/*
 * Runs a service call either as a plain adapter call (kind 0) or, for any other kind, as a Kotlin
 * suspend call. In the suspend path the adapted Call is enqueued with a CallbackAdapter of kind 25
 * that resumes a cancellable continuation, and cancelling the coroutine cancels the call through
 * CancelOnCompletion.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import retrofit2.Call;
import retrofit2.CallAdapter;

public final class SuspendableServiceMethod extends CallableMethod {
    public final int kind;
    public final CallAdapter adapter;

    public SuspendableServiceMethod(RequestTemplate requestTemplate, okhttp3.Call.Factory callFactory, Converter converter, CallAdapter callAdapter, int kind) {
        super(requestTemplate, callFactory, converter);
        this.kind = kind;
        this.adapter = callAdapter;
    }

    @Override
    public final Object invoke(Call httpCall, Object[] args) {
        switch (this.kind) {
            case 0:
                return this.adapter.adapt(httpCall);
            default:
                Call call = (Call) this.adapter.adapt(httpCall);
                // The suspend function's continuation is passed as the last argument, so args must
                // not be empty on this path.
                Continuation continuation = (Continuation) args[args.length - 1];
                try {
                    CancellableContinuationImpl task = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
                    // Cancellability is set up before the cancel handler is registered and before
                    // the call is enqueued.
                    task.initCancellability();
                    task.invokeOnCancellation(new CancelOnCompletion(call, 2));
                    call.enqueue(new CallbackAdapter(task, 25));
                    // getResult returns COROUTINE_SUSPENDED while the call is still pending, or
                    // the value or failure if the callback has already resumed the continuation.
                    Object result = task.getResult();
                    return result;
                } catch (Exception e) {
                    // An exception while setting up goes to TypeUtils.suspendAndThrow with the
                    // original continuation, and the method still reports suspension.
                    TypeUtils.suspendAndThrow(e, continuation);
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
        }
    }
}
