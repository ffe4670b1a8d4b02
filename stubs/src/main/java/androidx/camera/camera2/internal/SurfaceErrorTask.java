// Stand-in for CameraX's posted "surface closed" report: tells the listener about the session.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig.ErrorListener;
import androidx.camera.core.impl.SessionConfig;

public class SurfaceErrorTask implements Runnable {
    private final ErrorListener listener;
    private final SessionConfig setup;

    public SurfaceErrorTask(ErrorListener listener, SessionConfig setup) {
        this.listener = listener;
        this.setup = setup;
    }

    @Override
    public void run() {
        listener.onError(setup);
    }
}
