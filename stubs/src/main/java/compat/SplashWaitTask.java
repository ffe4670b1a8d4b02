// Stand-in for CameraX's CameraCharacteristicsCompat: reads a value from the characteristics.
package compat;

import android.hardware.camera2.CameraCharacteristics;

public class SplashWaitTask {
    public final CameraCharacteristics characteristics;

    public SplashWaitTask(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
