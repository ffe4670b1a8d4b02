// Stand-in for a CameraX device quirk (a marker looked up in DeviceQuirks).
package androidx.camera.camera2.internal.compat.quirk;

public class SecondaryQuirk {
}
