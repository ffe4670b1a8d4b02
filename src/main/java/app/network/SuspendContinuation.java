package app.network;

import continuations.Resumable;
import coroutinestate.SuspendMarker;
import frames.SuspendFrame;

public final class SuspendContinuation extends SuspendFrame {
    public Object result;
    public int resumeCount;

    public SuspendContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark the frame as resumed. The lower bits are left as they were.
        this.resumeCount |= 0x80000000;
        TypeUtils.suspendAndThrow(null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
