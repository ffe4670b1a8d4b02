// Stand-in for a media library's transport-stream descriptor: its raw bytes in data.
package transport;

public class SectionDescriptor {
    public final Object data;

    public SectionDescriptor(byte[] data) {
        this.data = data;
    }
}
