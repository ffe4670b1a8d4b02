/* Stand-in for CameraX's Camera2CapturePipeline (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.List;

public class Camera2CapturePipeline {
    public long timeout;
    public final List<ResultWaiter> resultListeners = new ArrayList<>();
}

