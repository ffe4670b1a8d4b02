// Stand-in for one CameraX device quirk, looked up in the DeviceQuirks by its class.
package androidx.camera.camera2.internal.compat.quirk;

public class TargetQuirk {
}
