// Stand-in for Kotlin's IntrinsicsKt.COROUTINE_SUSPENDED: the value a suspending call returns when
// its result comes later.
package coroutinestate;

public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = new Object();

    private SuspendMarker() {
    }
}
