// Stand-in for CameraX's CaptureSessionRepository: the sessions being created, in order.
package androidx.camera.camera2.internal;


import java.util.ArrayList;
import java.util.LinkedHashSet;

public class CaptureSessionRepository {
    public final Object lock = new Object();
    public final LinkedHashSet<SynchronizedCaptureSession> creatingSessions = new LinkedHashSet<>();

    public ArrayList<SynchronizedCaptureSession> getSessions() {
        synchronized (lock) {
            return new ArrayList<>(creatingSessions);
        }
    }
}
