/* Stand-in for a CameraX internal (an image analysis stage) (thinnest form; reached by no job). */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public class ImageProcessor {
    public final Object lock = new Object();
    public int pendingCount;

    public void process(ImageReaderProxy source) {
        source.acquireLatestImage();
    }
}

