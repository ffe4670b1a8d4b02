/*
 * Keeps the install hook callable from the application start-up path while doing no work; calling
 * it any number of times has no effect.
 */
package app;

import android.content.Context;

/**
 * Called from Application.attachBaseContext to install the app's secondary dex files, as MultiDex
 * does on platforms before API 21. This app needs API 24 or later, whose runtime loads every dex
 * file of the APK itself, so there is nothing left to install.
 */
public final class ContextInstaller {
    public static void install(Context context) {
    }
}
