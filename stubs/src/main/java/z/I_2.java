// Stand-in for CameraX's ImageCapture.Defaults (z.I_2 as the code names it); nothing reads into it.
package z;

public class I_2 {
}
