/*
 * A continuation frame that, when resumed, stores the result, sets the high bit of resumeCount,
 * and passes itself to TypeUtils.suspendAndThrow with no exception before reporting suspension.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int resumeCount;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 is the sign bit; OR-ing it in leaves the lower bits as they were.
        this.resumeCount |= 0x80000000;
        TypeUtils.suspendAndThrow(null, this);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
