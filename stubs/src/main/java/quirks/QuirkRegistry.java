// Stand-in for CameraX's device quirk lists (DeviceQuirks / Quirks): the quirks that apply to
// this device, looked up by class. A stand-in device has none unless they are added.
package quirks;

import java.util.ArrayList;
import java.util.List;

public class QuirkRegistry {
    public static final QuirkRegistry QUIRKS = new QuirkRegistry();
    public static final QuirkRegistry shared = QUIRKS;

    public final List<Object> quirks = new ArrayList<>();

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
