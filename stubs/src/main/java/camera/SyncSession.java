// Stand-in for CameraX's SynchronizedCaptureSession: stop() ends its open, forceClose() closes it.
package camera;

import common.SessionRegistry;

public class SyncSession {
    public final SessionRegistry registry;
    public boolean stopped;
    public boolean closed;

    public SyncSession(SessionRegistry registry) {
        this.registry = registry;
    }

    public void stop() {
        stopped = true;
    }

    public void forceClose() {
        closed = true;
    }
}
