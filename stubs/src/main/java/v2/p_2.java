// Stand-in for a CameraX internal value that a capture-pipeline function passes through unchanged.
package v2;

public class p_2 {
}
