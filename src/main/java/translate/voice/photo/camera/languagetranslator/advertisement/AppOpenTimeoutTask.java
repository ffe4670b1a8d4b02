/*
 * Checks, once per run, whether the app-open ad held by AppOpenManagerTransAd can be shown on the
 * splash activity. A run ends polling in one of three ways: the activity is gone, the ad is ready
 * and shown, or loading failed or seven seconds passed. Each of these removes the parent runnable
 * from the handler and sets finished[0]. While the ad is still loading, a run returns without
 * changing anything, so a later run can check again.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class AppOpenTimeoutTask implements Runnable {
    /**
     * One-element array shared with the creator, so the creator can see that polling has ended.
     */
    public final boolean[] finished;
    public final Runnable parent;
    public final SplashManagerTransAd activity;
    public final Handler handler;
    public final AdListenerTransAd listener;
    public final long startTime;
    public final AdListenerTransAd callback;

    public AppOpenTimeoutTask(Runnable parent, SplashManagerTransAd activity, Handler handler,
                       boolean[] finished, AdListenerTransAd listener, long startTime, AdListenerTransAd callback) {
        this.parent = parent;
        this.activity = activity;
        this.handler = handler;
        this.finished = finished;
        this.listener = listener;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void run() {
        parent.getClass();
        // A closed activity ends polling at once and reports AD_STATUS_NULL instead of showing the
        // ad.
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            handler.removeCallbacks(parent);
            finished[0] = true;
            if (listener != null) {
                listener.onAdStatus(ConstantsTransAd.AD_STATUS_NULL);
                return;
            }
            return;
        }
        // Counts whole seconds since startTime, truncated: 7,999 ms gives 7 and keeps waiting,
        // while 8,000 ms gives 8 and times out.
        long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - this.startTime);
        AppOpenManagerTransAd manager = AppOpenManagerTransAd.getInstance();
        // Keep waiting until the ad is ready, unless loading failed or seven seconds passed.
        if (!manager.loadFailed && elapsedSeconds <= 7) {
            boolean available = false;
            if (manager.appOpenAd != null) {
                available = false;
                if (manager.isAdAvailable()) {
                    available = true;
                }
            }
            if (available) {
                handler.removeCallbacks(parent);
                finished[0] = true;
                manager.showAdIfAvailable(this.activity, this.callback);
                return;
            }
            return;
        }
        handler.removeCallbacks(parent);
        finished[0] = true;
        // loadFailed is cleared so the next attempt starts without the old failure. A failed load
        // and a timeout both report AD_STATUS_TIMEOUT.
        manager.loadFailed = false;
        if (listener != null) {
            listener.onAdStatus(ConstantsTransAd.AD_STATUS_TIMEOUT);
        }
    }
}
