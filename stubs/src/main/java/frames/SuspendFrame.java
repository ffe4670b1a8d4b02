// Stand-in for Kotlin's ContinuationImpl: the frame of a suspending function, resumed through
// invokeSuspend, continuing the caller's continuation.
package frames;

import continuations.Resumable;

public abstract class SuspendFrame implements Resumable {
    public final Resumable completion;

    public SuspendFrame(Resumable completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
