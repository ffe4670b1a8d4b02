// Stand-in for CameraX's ImageProxy as the code uses it: an image that is closed when done with.
package androidx.camera.core;

public interface CloseableImage extends AutoCloseable {
}
