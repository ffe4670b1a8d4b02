/* Stand-in for a renamed CameraX camera-core internal (thinnest form; reached by no job). */
package app.shared;

import app.futures.FutureCompleter;

public class RequestTracker {
    public FutureCompleter startCompleter;
}

