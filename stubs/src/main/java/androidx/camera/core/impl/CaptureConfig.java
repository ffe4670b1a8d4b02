/* Stand-in for CameraX's CaptureConfig, for its Builder; build() hands back the builder itself (thinnest form; reached by no job). */
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.CompleterCallback;

public final class CaptureConfig {
    public static class Builder {
        public int templateType;
        public boolean useRepeatingSurface;
        public final List<Camera2ImplConfig> options = new ArrayList<>();
        public final List<CompleterCallback> callbacks = new ArrayList<>();

        public void addImplementationOptions(Camera2ImplConfig captureOptions) {
            options.add(captureOptions);
        }

        public void addCameraCaptureCallback(CompleterCallback callback) {
            callbacks.add(callback);
        }

        public Builder build() {
            return this;
        }
    }
}
