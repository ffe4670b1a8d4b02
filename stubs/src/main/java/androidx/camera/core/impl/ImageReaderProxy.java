/* Stand-in for CameraX's ImageReaderProxy and its OnImageAvailableListener (thinnest form; reached by no job). */
package androidx.camera.core.impl;

import androidx.camera.core.ImageProxy;

public interface ImageReaderProxy {
    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }

    ImageProxy acquireLatestImage();
}
