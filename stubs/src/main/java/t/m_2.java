// Stand-in for CameraX camera2 compat's handler holder (t.m_2 as the code names it): the Handler
// camera callbacks run on before API 28.
package t;

import android.os.Handler;

public class m_2 {
    public final Handler handler;

    public m_2(Handler handler) {
        this.handler = handler;
    }
}
