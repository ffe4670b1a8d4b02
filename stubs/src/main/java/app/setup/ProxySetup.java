/* Stand-in for a Firebase Messaging internal (ProxyNotificationInitializer) (thinnest form; reached by no job). */
package app.setup;

import android.content.Context;

public final class ProxySetup {
    public static void initialize(Context context) {
    }
}

