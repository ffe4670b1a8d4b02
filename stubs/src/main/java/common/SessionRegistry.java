// Stand-in for CameraX's CaptureSessionRepository: the sessions being created, in order.
package common;

import camera.SyncSession;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class SessionRegistry {
    public final Object lock = new Object();
    public final LinkedHashSet<SyncSession> creatingSessions = new LinkedHashSet<>();

    public ArrayList<SyncSession> getSessions() {
        synchronized (lock) {
            return new ArrayList<>(creatingSessions);
        }
    }
}
