package app.network;

import functions.UnaryFunction;
import lang.UnitValue;
import runtime.LambdaBase;

import retrofit2.Call;

/**
 * Completion handler that cancels the call. The throwable is ignored, and every kind behaves the
 * same.
 */
public final class CancelOnCompletion extends LambdaBase implements UnaryFunction {
    public final int kind;
    public final Call call;

    public CancelOnCompletion(Call call, int kind) {
        super(1);
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable cause = (Throwable) obj;
                this.call.cancel();
                return UnitValue.INSTANCE;
            }
            case 1: {
                Throwable cause = (Throwable) obj;
                this.call.cancel();
                return UnitValue.INSTANCE;
            }
            default: {
                Throwable cause = (Throwable) obj;
                this.call.cancel();
                return UnitValue.INSTANCE;
            }
        }
    }
}
