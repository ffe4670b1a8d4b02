// Stand-in for Kotlin's Result.Failure: the value a continuation is resumed with when the call
// failed, carrying the exception.
package lang;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
