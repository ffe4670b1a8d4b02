// Stand-in for CameraX's Camera2ImplConfig.Builder (r.a_2 as the code names it): capture-request
// options a zoom implementation may add to.
package r;

public class a_2 {
}
