/* Stand-in for a CameraX internal (a capture callback that completes a future) (thinnest form; reached by no job). */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class CompleterCallback {
    public CompleterCallback(Completer completer, int kind) {
    }
}
