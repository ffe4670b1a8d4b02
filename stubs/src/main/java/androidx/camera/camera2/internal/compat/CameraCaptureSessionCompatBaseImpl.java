// Stand-in for CameraX's CameraCaptureSessionCompatBaseImpl (the pre-API 28 form of
// CameraCaptureSessionCompat): built from the session and the handler its callbacks run on, which
// nothing reads back.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public class CameraCaptureSessionCompatBaseImpl {
    public CameraCaptureSessionCompatBaseImpl(CameraCaptureSession session, CompatHandlerParams handler) {
    }
}
