// Stand-in for Kotlin's IntrinsicsKt.intercepted: here there is no dispatcher to wrap in, so the
// continuation is its own intercepted form.
package suspension;

import continuations.Resumable;

public final class Interception {
    private Interception() {
    }

    public static Object intercepted(Resumable continuation) {
        return continuation;
    }
}
