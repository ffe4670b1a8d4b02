// Stand-in for a media library's parser error (a malformed or unsupported container file).
package media;

public class ContainerParseException extends Exception {
    public ContainerParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ContainerParseException create(Throwable cause, String message) {
        return new ContainerParseException(message, cause);
    }
}
