// Stand-in for CameraX's DynamicRangesCompat API 33 implementation: wraps the platform profiles.
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public class ProfilesApi33 {
    public final DynamicRangeProfiles profiles;

    public ProfilesApi33(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
