// Stand-in for CameraX's Camera2ImplConfig: capture-request options, built from an options bundle;
// createCaptureRequestOption(key) is the option id of a capture-request key. Its Builder is what a
// zoom implementation may add options to.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.OptionsBundle;

public final class Camera2ImplConfig {
    public static class Builder {
    }

    public Camera2ImplConfig(OptionsBundle options, int kind) {
    }

    public static Object createCaptureRequestOption(CaptureRequest.Key key) {
        // Here the bare id string is returned; CameraX wraps that id in a Config.Option.
        return "camera2.captureRequest.option." + key.getName();
    }
}
