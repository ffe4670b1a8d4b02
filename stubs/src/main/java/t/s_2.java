// Stand-in for CameraX's CameraDeviceCompat API 28 form (t.s_2 as the code names it).
package t;

import android.hardware.camera2.CameraDevice;

public class s_2 {
    public s_2(CameraDevice device, Object params) {
    }
}
