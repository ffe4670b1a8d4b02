// Stand-in for CameraX's DynamicRangesCompat API 33 implementation: built from the platform
// profiles, which nothing reads back.
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public class ProfilesApi33 {
    public ProfilesApi33(DynamicRangeProfiles profiles) {
    }
}
