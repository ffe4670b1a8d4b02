// Stand-in for ML Kit's MlKitException: a message (the error code it is
// given is not kept: nothing reads it).
package errors;

public class TranslateException extends Exception {
    public TranslateException(String message, int code) {
        super(message);
    }
}
