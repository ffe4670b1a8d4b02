/*
 * Reloads a native ad one second after a cached native ad closes, on the main thread, if the
 * activity is alive and the network is up. It passes the activity's fallbackOnFailure so the
 * reload keeps the shown ad's fallback.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;
import android.os.Looper;

/**
 * Reloads the native ad when the cached native ad closes
 */
class NativeCacheCloseListener implements AdCloseListener {

    private final ActivityBannerNativeTransAd activity;

    NativeCacheCloseListener(ActivityBannerNativeTransAd activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed() && !activity.isFinishing() && UtilTransAd.isNetworkAvailable()) {
                    activity.loadNativeAd(activity.fallbackOnFailure);
                }
            }
        }, 1000);
    }
}
