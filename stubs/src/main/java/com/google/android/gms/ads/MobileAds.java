/*
 * Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served here).
 * No ad network is reached: every load answers on the main thread with a plain placeholder ad,
 * or with a no-fill error while a test has called setLoadsFail(true).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static volatile boolean loadsFail;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Test hook of the stand-in: while set, loads answer no fill. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    /** The error a load answers with now: a no-fill error while loads fail, else null. */
    public static LoadAdError loadError() {
        return loadsFail ? new LoadAdError(3, "No fill.") : null;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
