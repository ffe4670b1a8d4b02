// Stand-in for CameraX's Logger.
package logging;

import android.util.Log;

public final class CameraLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWithCause(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
