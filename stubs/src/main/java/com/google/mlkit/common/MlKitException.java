// Stand-in for ML Kit's MlKitException: a message (the error code it is given is not kept:
// nothing reads it).
package com.google.mlkit.common;

public class MlKitException extends Exception {
    /**
     * The code is dropped here, while ML Kit's exception keeps it for getErrorCode().
     */
    public MlKitException(String message, int code) {
        super(message);
    }

    public MlKitException(int code, String message, Throwable cause) {
        super(message, cause);
    }
}
