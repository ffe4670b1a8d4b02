// Stand-in for CameraX's CameraCaptureSessionCompat pre-API 28 form (n2.p_2 as the code names it):
// the session and the handler its callbacks run on.
package n2;

import android.hardware.camera2.CameraCaptureSession;

public class p_2 {
    public final CameraCaptureSession session;
    public final t.m_2 handler;

    public p_2(CameraCaptureSession session, t.m_2 handler) {
        this.session = session;
        this.handler = handler;
    }
}
