// Stand-in for CameraX's ImageProxy as the code uses it: an image that is closed when done with.
package imaging;

public interface CloseableImage extends AutoCloseable {
}
