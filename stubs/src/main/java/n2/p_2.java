// Stand-in for CameraX's CameraCaptureSessionCompat pre-API 28 form (n2.p_2 as the code names it):
// built from the session and the handler its callbacks run on, which nothing reads back.
package n2;

import android.hardware.camera2.CameraCaptureSession;

public class p_2 {
    public p_2(CameraCaptureSession session, t.m_2 handler) {
    }
}
