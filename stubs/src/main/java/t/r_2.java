// Stand-in for CameraX's CameraDeviceCompat pre-API 28 form (t.r_2 as the code names it): built
// from the device and the handler its callbacks run on, which nothing reads back.
package t;

import android.hardware.camera2.CameraDevice;

public class r_2 {
    public r_2(CameraDevice device, m_2 handler) {
    }
}
