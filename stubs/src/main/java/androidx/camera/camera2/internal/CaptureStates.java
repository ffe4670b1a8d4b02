/* Stand-in for a CameraX internal (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

import java.util.Collections;
import java.util.Set;

public final class CaptureStates {
    public static final Set ALL = Collections.emptySet();
}

