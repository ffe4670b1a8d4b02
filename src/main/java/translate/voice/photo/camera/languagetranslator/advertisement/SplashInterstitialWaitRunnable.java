/*
 * Drives the wait for the splash interstitial. Each tick hands the actual check to
 * SplashTimeoutRunnable on the main looper and re-posts itself on the given handler while the
 * shared flag is false. doneFlag is a one-element array, so this runnable, the sub-task and the
 * caller all read and write the same value.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;
import android.os.Looper;

/**
 * Runnable that polls for interstitial ad availability.
 * Posts a sub-task on the main looper and reschedules itself every second until
 * {@code doneFlag[0]} is set; stops and sets the flag once the activity is destroyed or finishing.
 */
class SplashInterstitialWaitRunnable implements Runnable {
    public final SplashManagerTransAd splashManager;
    public final Handler handler;
    /**
     * Shared with every SplashTimeoutRunnable this posts; only element 0 is used.
     */
    public final boolean[] doneFlag;

    public SplashInterstitialWaitRunnable(SplashManagerTransAd splashActivity, Handler handler, boolean[] doneFlag) {
        this.splashManager = splashActivity;
        this.handler = handler;
        this.doneFlag = doneFlag;
    }

    @Override
    public void run() {
        // Each tick first checks the activity; once it is destroyed or finishing, polling stops
        // for good.
        if (!splashManager.isDestroyed() && !splashManager.isFinishing()) {
            // post only queues the sub-task, so a doneFlag set by it takes effect on the following
            // tick, not on the check just below.
            new Handler(Looper.getMainLooper()).post(new SplashTimeoutRunnable(this, handler, doneFlag));
            if (!doneFlag[0]) {
                // Polling repeats every 1000 ms until doneFlag[0] is true.
                handler.postDelayed(this, 1000L);
                return;
            }
            return;
        }
        // Pending ticks are removed and the flag is set, so no further ticks run.
        handler.removeCallbacks(this);
        // Leaves the flag true, so anything still checking it treats the wait as over.
        doneFlag[0] = true;
    }
}
