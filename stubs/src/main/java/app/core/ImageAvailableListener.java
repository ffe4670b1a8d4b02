/* Stand-in for a renamed CameraX camera-core internal (ImageReaderProxy.OnImageAvailableListener) (thinnest form; reached by no job). */
package app.core;

public interface ImageAvailableListener {
    void onImageAvailable(ImageSource source);
}

