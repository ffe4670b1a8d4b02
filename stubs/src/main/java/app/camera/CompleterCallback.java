/* Stand-in for a renamed CameraX camera-core internal (a capture callback that completes a future) (thinnest form; reached by no job). */
package app.camera;

import app.futures.FutureCompleter;

public class CompleterCallback {
    public CompleterCallback(FutureCompleter completer, int kind) {
    }
}
