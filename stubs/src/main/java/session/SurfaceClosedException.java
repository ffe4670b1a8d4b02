// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException.
package session;

public class SurfaceClosedException extends Exception {
    public final ManagedSurface surface;

    public SurfaceClosedException(String message, ManagedSurface surface) {
        super(message);
        this.surface = surface;
    }
}
