/* Stand-in for a renamed CameraX camera-core internal (Camera2ImplConfig) (thinnest form; reached by no job). */
package app.options;

import android.hardware.camera2.CaptureRequest;

import app.core.OptionsBundle;

public class CaptureOptions {
    public CaptureOptions(OptionsBundle options, int kind) {
    }

    public static Object keyFor(CaptureRequest.Key key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
