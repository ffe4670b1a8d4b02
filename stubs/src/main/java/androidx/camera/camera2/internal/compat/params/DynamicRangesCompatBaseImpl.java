// Stand-in for CameraX's DynamicRangesCompatBaseImpl: COMPAT_INSTANCE is the default (SDR only)
// DynamicRangesCompat.
package androidx.camera.camera2.internal.compat.params;

import app.media.dispatch.MultiTypeCallback;

public final class DynamicRangesCompatBaseImpl {
    public static final MultiTypeCallback COMPAT_INSTANCE = new MultiTypeCallback(null, 23);
}
