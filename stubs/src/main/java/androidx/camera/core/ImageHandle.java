/* Stand-in for a CameraX internal (a closeable image) (thinnest form; reached by no job). */
package androidx.camera.core;

public interface ImageHandle {
    void close();
}

