// Stand-in for CameraX's CameraCaptureSessionCompat API 28 form (t.l_2 as the code names it).
package t;

import android.hardware.camera2.CameraCaptureSession;

public class l_2 {
    public l_2(CameraCaptureSession session, Object params) {
    }
}
