/* Stand-in for a renamed CameraX camera-core internal (ZslControlImpl) (thinnest form; reached by no job). */
package app.camera;

import java.util.ArrayDeque;

import app.image.CameraImage;

public class ZslControl {
    public final ImageQueue imageQueue = new ImageQueue();

    public static class ImageQueue {
        public final ArrayDeque<CameraImage> images = new ArrayDeque<>();

        public void enqueue(CameraImage image) {
            images.add(image);
        }
    }
}

