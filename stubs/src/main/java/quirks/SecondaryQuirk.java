// Stand-in for a CameraX device quirk (a marker looked up in QuirkRegistry).
package quirks;

public class SecondaryQuirk {
}
