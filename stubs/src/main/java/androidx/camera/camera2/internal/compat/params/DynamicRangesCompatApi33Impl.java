// Stand-in for CameraX's DynamicRangesCompatApi33Impl: built from the platform
// profiles, which nothing reads back.
package androidx.camera.camera2.internal.compat.params;

import android.hardware.camera2.params.DynamicRangeProfiles;

public class DynamicRangesCompatApi33Impl {
    public DynamicRangesCompatApi33Impl(DynamicRangeProfiles profiles) {
    }
}
