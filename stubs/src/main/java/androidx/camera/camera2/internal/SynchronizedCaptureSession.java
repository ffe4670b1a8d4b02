// Stand-in for CameraX's SynchronizedCaptureSession: stop() and forceClose() have
// nothing to end here.
package androidx.camera.camera2.internal;


public class SynchronizedCaptureSession {
    public final CaptureSessionRepository registry;

    public SynchronizedCaptureSession(CaptureSessionRepository registry) {
        this.registry = registry;
    }

    public void stop() {
    }

    public void forceClose() {
    }
}
