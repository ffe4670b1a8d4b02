// Stand-in for CameraX's DeviceQuirks (v.k_2 as the code names it): a.b(type) is the quirk of that
// type this device has, or null. It asks the same quirk list as quirks.QuirkRegistry.
package v;

public class k_2 {
    public static final k_2 a = new k_2();

    public Object b(Class<?> type) {
        return quirks.QuirkRegistry.shared.get(type);
    }
}
