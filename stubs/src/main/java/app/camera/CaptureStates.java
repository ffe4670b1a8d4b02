/* Stand-in for a renamed CameraX camera-core internal (thinnest form; reached by no job). */
package app.camera;

import java.util.Collections;
import java.util.Set;

public final class CaptureStates {
    public static final Set ALL = Collections.emptySet();
}

