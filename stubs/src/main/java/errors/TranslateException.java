// Stand-in for ML Kit's MlKitException: a message and an error code.
package errors;

public class TranslateException extends Exception {
    public final int code;

    public TranslateException(String message, int code) {
        super(message);
        this.code = code;
    }
}
