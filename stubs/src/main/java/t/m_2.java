// Stand-in for CameraX camera2 compat's handler holder (t.m_2 as the code names it): built from
// the Handler camera callbacks run on before API 28, which nothing reads back.
package t;

import android.os.Handler;

public class m_2 {
    public m_2(Handler handler) {
    }
}
