// Stand-in for CameraX camera2 compat's handler holder (the pre-API 28 params of the device and
// session compat forms): built from the Handler camera callbacks run on, which nothing reads back.
package androidx.camera.camera2.internal.compat;

import android.os.Handler;

public class CompatHandlerParams {
    public CompatHandlerParams(Handler handler) {
    }
}
