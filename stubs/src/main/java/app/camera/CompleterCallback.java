/* Stand-in for a renamed CameraX camera-core internal (a capture callback that completes a future) (thinnest form; reached by no job). */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class CompleterCallback {
    public CompleterCallback(Completer completer, int kind) {
    }
}
