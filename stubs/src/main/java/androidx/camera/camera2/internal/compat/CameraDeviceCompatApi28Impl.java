// Stand-in for CameraX's CameraDeviceCompatApi28Impl (the API 28 form of CameraDeviceCompat).
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceCompatApi28Impl {
    public CameraDeviceCompatApi28Impl(CameraDevice device, Object params) {
    }
}
