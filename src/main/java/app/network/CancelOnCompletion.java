/*
 * A one-argument Kotlin function that cancels its Retrofit call whenever it is invoked; every kind
 * takes the same path, ignores the Throwable it receives and returns Unit.
 * SuspendableServiceMethod registers it with invokeOnCancellation, so cancelling the coroutine
 * also cancels the HTTP call.
 */
package app.network;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

public final class CancelOnCompletion extends Lambda implements Function1 {
    public final int kind;
    public final Call call;

    public CancelOnCompletion(Call call, int kind) {
        super(1);
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Throwable cause = (Throwable) value;
                this.call.cancel();
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable cause = (Throwable) value;
                this.call.cancel();
                return Unit.INSTANCE;
            }
            default: {
                Throwable cause = (Throwable) value;
                this.call.cancel();
                return Unit.INSTANCE;
            }
        }
    }
}
