// Stand-in for CameraX's CameraDeviceCompat pre-API 28 form (t.r_2 as the code names it): the
// device and the handler its callbacks run on.
package t;

import android.hardware.camera2.CameraDevice;

public class r_2 {
    public final CameraDevice device;
    public final m_2 handler;

    public r_2(CameraDevice device, m_2 handler) {
        this.device = device;
        this.handler = handler;
    }
}
