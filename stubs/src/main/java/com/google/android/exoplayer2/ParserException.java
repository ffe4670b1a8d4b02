// Stand-in for ExoPlayer's ParserException (a malformed or unsupported container file).
package com.google.android.exoplayer2;

public class ParserException extends Exception {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException create(Throwable cause, String message) {
        return new ParserException(message, cause);
    }
}
