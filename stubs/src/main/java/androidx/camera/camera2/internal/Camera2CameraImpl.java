// Stand-in for CameraX's Camera2CameraImpl: the state the session-configuration callback reads.
package androidx.camera.camera2.internal;

import android.util.Log;

import androidx.camera.core.CameraState.StateError;
import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayList;
import java.util.Collection;

public class Camera2CameraImpl {
    public static class AttachState {
        public final Collection<SessionConfig> activeConfigs = new ArrayList<>();

        public Collection<SessionConfig> getActiveConfigs() {
            return activeConfigs;
        }
    }

    public static class CameraInfo {
        public String cameraId;
    }

    public static class SessionStatus {
        public int value;
    }

    public final AttachState attachState = new AttachState();
    public final CameraInfo cameraInfo = new CameraInfo();
    public final SessionStatus sessionStatus = new SessionStatus();
    public int internalState;

    public void debugLog(String message, Throwable cause) {
        Log.d("Camera2CameraImpl", "{" + cameraInfo.cameraId + "} " + message, cause);
    }

    public void setState(int state, StateError error, boolean notify) {
        // Only records the state; CameraX's setState also reports it to its state registry and
        // observers, using error and notify.
        internalState = state;
    }

    public void moveToState(int state) {
        setState(state, null, true);
    }
}
