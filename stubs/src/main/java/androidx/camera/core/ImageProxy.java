// Stand-in for CameraX's ImageProxy: one captured frame.
package androidx.camera.core;

import android.graphics.Bitmap;

public class ImageProxy implements AutoCloseable {
    private final Bitmap bitmap;

    public ImageProxy(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }

    /**
     * Does nothing here; CameraX's close releases the image.
     */
    @Override
    public void close() {
    }
}
