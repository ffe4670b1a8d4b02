// Stand-in for one CameraX device quirk (v.m_2 as the code names it), looked up by its class.
package v;

public class m_2 {
}
