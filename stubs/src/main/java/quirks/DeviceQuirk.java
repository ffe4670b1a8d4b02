// Stand-in for one CameraX device quirk, looked up in the QuirkRegistry by its class.
package quirks;

public class DeviceQuirk {
}
