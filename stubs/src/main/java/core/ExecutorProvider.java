// Stand-in for CameraX's CameraXExecutors.mainThreadExecutor().
package core;

import android.os.Handler;
import android.os.Looper;

import concurrency.SequentialExecutor;

public final class ExecutorProvider {
    public static SequentialExecutor mainExecutor() {
        return new SequentialExecutor(new Handler(Looper.getMainLooper())::post);
    }
}
