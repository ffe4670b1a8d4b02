// Stand-in for ML Kit's MlKitException under the name the code uses here; it is the same exception
// the code also names n4.a_2.
package mlerrors;

public class ModelException extends n4.a_2 {
    public ModelException(String message, int code) {
        super(message, code);
    }

    public ModelException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
