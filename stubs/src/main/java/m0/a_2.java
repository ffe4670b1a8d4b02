// Stand-in for ML Kit translate's event logger (m0.a_2 as the code names it): H logs why a step
// failed; here it goes to android.util.Log.
package m0;

import android.util.Log;

import com.google.android.gms.internal.mlkit_translate.zzoq;
import com.google.android.gms.internal.mlkit_translate.zzsc;

public class a_2 {
    public void H(zzsc reason, zzoq event) {
        Log.w("MlKitLogger", event + ": " + reason);
    }
}
