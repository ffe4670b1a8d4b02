// Stand-in for ML Kit translate's model-download listener: logs whether a model is downloaded to
// the event logger it reports to.
package translation;

import com.google.android.gms.internal.mlkit_translate.zzvd;

public class ModelDownloadTracker {
    public final zzvd logger = new zzvd();
}
