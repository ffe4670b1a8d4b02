// Stand-in for a CameraX auto-value style holder of seven values.
package data;

public class Tuple {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
