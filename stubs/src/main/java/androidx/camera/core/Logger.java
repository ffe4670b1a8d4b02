// Stand-in for CameraX's Logger.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    /**
     * No level check, unlike CameraX.
     */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
