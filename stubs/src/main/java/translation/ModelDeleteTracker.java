// Stand-in for ML Kit translate's model-deletion listener: logs whether deleting a model worked.
package translation;

import com.google.android.gms.internal.mlkit_translate.zzvd;

public class ModelDeleteTracker {
    public final zzvd logger = new zzvd();
}
