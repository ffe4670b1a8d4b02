// Stand-in for CameraX's posted "surface closed" report: tells the listener about the session.
package camera;

import session.SessionErrorListener;
import session.SessionSetup;

public class SurfaceErrorTask implements Runnable {
    private final SessionErrorListener listener;
    private final SessionSetup setup;

    public SurfaceErrorTask(SessionErrorListener listener, SessionSetup setup) {
        this.listener = listener;
        this.setup = setup;
    }

    @Override
    public void run() {
        listener.onError(setup);
    }
}
