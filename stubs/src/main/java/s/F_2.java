// Stand-in for a CameraX internal class; a capture-pipeline function reads its static int f and
// discards it (a decompiler's trace of class initialisation).
package s;

public class F_2 {
    public static int f;
}
