/* Stand-in for a CameraX internal (waits for a capture result) (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class ResultWaiter {
    public Completer completer;
    public ListenableFuture future;

    public ResultWaiter(long timeout, Object checker) {
    }
}
