package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Polling task for the intro ad; adCheckFinished is the stop flag shared with the runnables it
 * posts.
 */
class IntroAdCheckTaskTransAd implements Runnable {
    public final IntroManagerTransAd manager;
    public final AppCompatActivity activity;
    public final Handler handler;
    public final boolean[] adCheckFinished;
    public final AdListenerTransAd listener;

    public IntroAdCheckTaskTransAd(IntroManagerTransAd manager, AppCompatActivity activity, Handler handler, boolean[] adCheckFinished, AdListenerTransAd listener) {
        this.manager = manager;
        this.activity = activity;
        this.handler = handler;
        this.adCheckFinished = adCheckFinished;
        this.listener = listener;
    }

    // Re-runs every second until the ad check is finished or the activity goes away
    @Override
    public void run() {
        // If the activity is going away, polling stops and the check is marked finished, so
        // nothing is shown on it. The cover dialog closes and status 4 is reported.
        if (activity.isDestroyed() || activity.isFinishing()) {
            handler.removeCallbacks(this);
            adCheckFinished[0] = true;
            IntroManagerTransAd.dismissDialog(manager);
            if (listener != null) {
                listener.onAdStatus(ConstantsTransAd.AD_STATUS_NULL);
            }
            return;
        }

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The check is posted rather than run inline, so the flag read below can still hold the
        // previous pass's value, and one extra pass may be scheduled.
        mainHandler.post(new AdTimeoutRunnable(this, handler, adCheckFinished, listener, activity, 0));
        if (!adCheckFinished[0]) {
            handler.postDelayed(this, 1000L);
        }
    }
}
