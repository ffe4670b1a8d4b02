// Stand-in for a closeable camera/image resource (AutoCloseable without a checked exception).
package androidx.camera.core;

public interface CloseableResource {
    void close();
}
