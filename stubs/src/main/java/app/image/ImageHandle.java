/* Stand-in for a renamed CameraX camera-core internal (a closeable image) (thinnest form; reached by no job). */
package app.image;

public interface ImageHandle {
    void close();
}

