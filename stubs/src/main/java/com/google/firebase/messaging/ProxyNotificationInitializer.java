/* Stand-in for Firebase Messaging's ProxyNotificationInitializer (thinnest form; reached by no job). */
package com.google.firebase.messaging;

import android.content.Context;

public final class ProxyNotificationInitializer {
    /**
     * Does nothing here, while Firebase's sets notification delegation from the app's manifest
     * setting.
     */
    public static void initialize(Context context) {
    }
}

