// Stand-in for CameraX's CameraXExecutors.mainThreadExecutor().
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;


public final class CameraXExecutors {
    public static SequentialExecutor mainThreadExecutor() {
        // New each call; CameraX shares one.
        return new SequentialExecutor(new Handler(Looper.getMainLooper())::post);
    }
}
