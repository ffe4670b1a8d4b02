/* Stand-in for renamed logging and preferences helpers (thinnest form; reached by no job). */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class Helpers {
    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}

