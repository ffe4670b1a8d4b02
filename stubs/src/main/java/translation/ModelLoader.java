// Stand-in for ML Kit translate's model loader: the logger and model files its load fallback uses.
package translation;

import com.google.android.gms.common.internal.GmsLogger;

public class ModelLoader {
    public static final GmsLogger LOGGER = new GmsLogger("ModelLoader");

    public ModelFiles modelFiles;
    public com.google.android.gms.tasks.Task pendingTask;
    public final RetryBackoff backoff = new RetryBackoff();
}
