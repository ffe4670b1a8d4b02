// Stand-in for CameraX's DeferrableSurface: a surface a capture session draws into.
package session;

public class ManagedSurface {
}
