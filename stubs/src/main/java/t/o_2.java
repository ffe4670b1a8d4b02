// Stand-in for CameraX's CameraCharacteristicsCompat (t.o_2 as the code names it): a(key) reads one
// camera characteristic.
package t;

import android.hardware.camera2.CameraCharacteristics;

public class o_2 {
    public final CameraCharacteristics characteristics;

    public o_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object a(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
