/* Stand-in for a renamed CameraX camera-core internal (CaptureConfig.Builder) (thinnest form; reached by no job). */
package app.core;

import java.util.ArrayList;
import java.util.List;

import app.camera.CompleterCallback;
import app.options.CaptureOptions;

public class CaptureConfigBuilder {
    public int templateType;
    public boolean useRepeatingSurface;
    public final List<CaptureOptions> options = new ArrayList<>();
    public final List<CompleterCallback> callbacks = new ArrayList<>();

    public void addOptions(CaptureOptions captureOptions) {
        options.add(captureOptions);
    }

    public void addCallback(CompleterCallback callback) {
        callbacks.add(callback);
    }

    public CaptureConfigBuilder build() {
        return this;
    }
}

