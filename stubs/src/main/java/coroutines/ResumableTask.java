// Stand-in for kotlinx.coroutines' CancellableContinuationImpl: a suspended caller waiting for one
// value. getResult gives the value if it came already, else the suspended marker.
package coroutines;

import coroutinestate.SuspendMarker;
import functions.UnaryFunction;

public class ResumableTask implements ResumeTarget {
    public final Object delegate;
    public UnaryFunction cancelHandler;
    private boolean resumed;
    private Object result;

    public ResumableTask(Object delegate) {
        this.delegate = delegate;
    }

    public void initCancellability() {
    }

    public void onCancel(UnaryFunction handler) {
        this.cancelHandler = handler;
    }

    public synchronized Object getResult() {
        return resumed ? result : SuspendMarker.COROUTINE_SUSPENDED;
    }

    @Override
    public synchronized void resume(Object value) {
        // Only the first value counts, as a continuation resumes once.
        if (!resumed) {
            resumed = true;
            result = value;
        }
    }
}
