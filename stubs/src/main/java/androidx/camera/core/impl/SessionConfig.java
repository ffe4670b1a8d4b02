// Stand-in for CameraX's SessionConfig: the surfaces of a session and who hears of its errors
// (its ErrorListener).
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    public interface ErrorListener {
        void onError(SessionConfig setup);
    }

    public final List<DeferrableSurface> surfaces = new ArrayList<>();
    public final List<ErrorListener> errorListeners = new ArrayList<>();

    public List<DeferrableSurface> getSurfaces() {
        return surfaces;
    }
}
