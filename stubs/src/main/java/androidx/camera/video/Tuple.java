// Stand-in for a CameraX auto-value style holder of seven values.
package androidx.camera.video;

public class Tuple {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
