// Stand-in for a media library's extractor input (the bytes of the file being parsed).
package extractor;

public interface MediaInput {
    void skipFully(int length);

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
