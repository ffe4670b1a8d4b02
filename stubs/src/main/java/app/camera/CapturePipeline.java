/* Stand-in for a renamed CameraX camera-core internal (Camera2CapturePipeline) (thinnest form; reached by no job). */
package app.camera;

import java.util.ArrayList;
import java.util.List;

public class CapturePipeline {
    public long timeout;
    public final List<ResultWaiter> resultListeners = new ArrayList<>();
}

