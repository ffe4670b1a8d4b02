// Stand-in for Kotlin's KotlinNullPointerException: a value declared non-null was null.
package lang;

public class NullResultException extends NullPointerException {
    public NullResultException(String message) {
        super(message);
    }
}
