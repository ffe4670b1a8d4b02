// Stand-in for CameraX's SynchronizedCaptureSession: stop() and forceClose() have
// nothing to end here.
package camera;

import common.SessionRegistry;

public class SyncSession {
    public final SessionRegistry registry;

    public SyncSession(SessionRegistry registry) {
        this.registry = registry;
    }

    public void stop() {
    }

    public void forceClose() {
    }
}
