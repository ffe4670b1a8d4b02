/* Stand-in for a CameraX internal (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class RequestTracker {
    public Completer startCompleter;
}

