// Stand-in for CameraX's DeviceQuirks (with its Quirks list): the quirks that apply to
// this device, looked up by class. A stand-in device has none unless they are added.
package androidx.camera.camera2.internal.compat.quirk;

import java.util.ArrayList;
import java.util.List;

public class DeviceQuirks {
    public static final DeviceQuirks QUIRKS = new DeviceQuirks();
    public static final DeviceQuirks shared = QUIRKS;

    public final List<Object> quirks = new ArrayList<>();

    /**
     * An instance lookup over the quirks list; CameraX's DeviceQuirks.get is static.
     */
    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }

    public Object find(Class<?> type) {
        return get(type);
    }
}
