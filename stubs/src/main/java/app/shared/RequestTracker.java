/* Stand-in for a renamed CameraX camera-core internal (thinnest form; reached by no job). */
package app.shared;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class RequestTracker {
    public Completer startCompleter;
}

