// Stand-in for CameraX's SessionConfig: the surfaces of a session and who hears of its errors.
package session;

import java.util.ArrayList;
import java.util.List;

public class SessionSetup {
    public final List<ManagedSurface> surfaces = new ArrayList<>();
    public final List<SessionErrorListener> errorListeners = new ArrayList<>();

    public List<ManagedSurface> getSurfaces() {
        return surfaces;
    }
}
