// Stand-in for CameraX's DynamicRangesCompat default (SDR only) instance.
package dynamicrange;

import app.media.dispatch.MultiTypeCallback;

public final class DefaultRanges {
    public static final MultiTypeCallback DEFAULT = new MultiTypeCallback(null, 23);
}
