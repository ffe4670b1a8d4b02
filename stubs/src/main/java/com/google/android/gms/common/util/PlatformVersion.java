// Stand-in for Google Play services' PlatformVersion: checks of the running Android version.
package com.google.android.gms.common.util;

import android.os.Build;

public final class PlatformVersion {
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
