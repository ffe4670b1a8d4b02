// Stand-in for ML Kit translate's event logger: logFailure logs why a step failed; here it goes
// to android.util.Log.
package translation;

import android.util.Log;

import com.google.android.gms.internal.mlkit_translate.zzoq;
import com.google.android.gms.internal.mlkit_translate.zzsc;

public class EventLogger {
    public void logFailure(zzsc reason, zzoq event) {
        Log.w("MlKitLogger", event + ": " + reason);
    }
}
