/*
 * Checks on each run whether the splash screen's interstitial can be shown. A destroyed or
 * finishing splash activity only ends the wait. A skip request, or more than 8 whole seconds since
 * start, ends the wait and opens the next activity. Otherwise a loaded ad is shown, and a missing
 * one leaves the wait running. Ending the wait always removes the pending task from the handler
 * and sets flags[0].
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.TimeUnit;

public final class SplashTimeoutRunnable implements Runnable {
    public final SplashInterstitialWaitRunnable task;
    public final Handler handler;
    public final boolean[] flags;

    public SplashTimeoutRunnable(SplashInterstitialWaitRunnable task, Handler handler, boolean[] flags) {
        this.task = task;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final void run() {
        SplashManagerTransAd splashManager = this.task.splashManager;
        if (!splashManager.isDestroyed() && !splashManager.isFinishing()) {
            // Truncated to whole seconds, so 8,999 ms counts as 8 and the ad can still show.
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - splashManager.startTime);
            // Show the ad only if it is ready within 8 seconds, otherwise move on
            if (!splashManager.shouldSkipSplash && elapsedSeconds <= 8) {
                InterstitialAd interstitialAd = splashManager.interstitialAd;
                if (interstitialAd == null) {
                    return;
                }
                interstitialAd.setFullScreenContentCallback(new SplashInterstitialWaitContentCallback(this.task));
                this.handler.removeCallbacks(this.task);
                this.flags[0] = true;
                splashManager.interstitialAd.show(splashManager);
                return;
            }
            this.handler.removeCallbacks(this.task);
            this.flags[0] = true;
            splashManager.isSplashAdDisplayed = false;
            splashManager.openNextActivityFromHere();
            return;
        }
        this.handler.removeCallbacks(this.task);
        this.flags[0] = true;
    }
}
