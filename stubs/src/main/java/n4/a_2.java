// Stand-in for ML Kit's MlKitException (n4.a_2 as the code names it): a message (the
// error code it is given is not kept: nothing reads it).
package n4;

public class a_2 extends Exception {
    public a_2(String message, int code) {
        super(message);
    }

    public a_2(int code, String message, Throwable cause) {
        super(message, cause);
    }
}
