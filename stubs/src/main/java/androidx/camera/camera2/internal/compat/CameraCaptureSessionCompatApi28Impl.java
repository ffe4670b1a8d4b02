// Stand-in for CameraX's CameraCaptureSessionCompatApi28Impl (the API 28 form of
// CameraCaptureSessionCompat).
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public class CameraCaptureSessionCompatApi28Impl {
    public CameraCaptureSessionCompatApi28Impl(CameraCaptureSession session, Object params) {
    }
}
