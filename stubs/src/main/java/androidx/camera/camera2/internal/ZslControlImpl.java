/* Stand-in for CameraX's ZslControlImpl (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

import java.util.ArrayDeque;

import androidx.camera.core.ImageProxy;

public class ZslControlImpl {
    public final ImageQueue imageQueue = new ImageQueue();

    public static class ImageQueue {
        public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();

        public void enqueue(ImageProxy image) {
            // Grows without limit here; CameraX's ZSL ring buffer drops its oldest image once
            // full.
            images.add(image);
        }
    }
}

