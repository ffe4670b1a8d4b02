/* Stand-in for a renamed CameraX camera-core internal (an image analysis stage) (thinnest form; reached by no job). */
package app.image;

import app.core.ImageSource;

public class ImageProcessor {
    public final Object lock = new Object();
    public int pendingCount;

    public void process(ImageSource source) {
        source.acquireLatestImage();
    }
}

