// Stand-in for ML Kit's MlKitException (n4.a_2 as the code names it): a message and an error code.
package n4;

public class a_2 extends Exception {
    public final int code;

    public a_2(String message, int code) {
        super(message);
        this.code = code;
    }

    public a_2(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
