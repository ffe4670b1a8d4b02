/* Stand-in for a renamed CameraX camera-core internal (ImageReaderProxy) (thinnest form; reached by no job). */
package app.core;

import app.image.CameraImage;

public interface ImageSource {
    CameraImage acquireLatestImage();
}

