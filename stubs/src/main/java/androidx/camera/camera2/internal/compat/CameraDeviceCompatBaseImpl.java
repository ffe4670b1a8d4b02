// Stand-in for CameraX's CameraDeviceCompatBaseImpl (the pre-API 28 form of CameraDeviceCompat):
// built from the device and the handler its callbacks run on, which nothing reads back.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceCompatBaseImpl {
    public CameraDeviceCompatBaseImpl(CameraDevice device, CompatHandlerParams handler) {
    }
}
