// Stand-in for CameraX's Camera2 zoom implementation interface (s.o0_2 as the code names it):
// a(result) sees each capture result, b(options) adds request options, d() / e() are the maximum
// and minimum zoom ratio, f() resets the zoom.
package s;

import android.hardware.camera2.TotalCaptureResult;

public interface o0_2 {
    void a(TotalCaptureResult result);

    void b(r.a_2 options);

    float d();

    float e();

    void f();
}
