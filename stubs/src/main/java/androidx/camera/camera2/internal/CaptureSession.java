// Stand-in for CameraX's CaptureSession: the lock, state and opener that the open-failure
// callback uses.
package androidx.camera.camera2.internal;

public class CaptureSession {
    public static class Opener {
        public Object session;
    }

    public final Object lock = new Object();
    public final Opener opener = new Opener();
    public Object state;

    /**
     * Empty here; in CameraX, finishClose moves the session to RELEASED and completes its release.
     */
    public void finishClose() {
    }
}
