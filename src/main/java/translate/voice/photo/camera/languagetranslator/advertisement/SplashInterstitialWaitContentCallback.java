/*
 * Full-screen callback for the interstitial shown while the splash waits. It reaches the splash
 * manager through the SplashInterstitialWaitRunnable it was given, and it ends the ad the way
 * SplashInterstitialContentCallback does: detach, clear, set the flag, move on.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback used when the interstitial becomes ready during the splash.
 * On dismissal, records the click and opens the next activity.
 */
class SplashInterstitialWaitContentCallback extends FullScreenContentCallback {
    /**
     * Only its splashManager field is used.
     */
    public final SplashInterstitialWaitRunnable waitRunnable;

    public SplashInterstitialWaitContentCallback(SplashInterstitialWaitRunnable waitRunnable) {
        this.waitRunnable = waitRunnable;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The click count is recorded only when the ad was actually dismissed.
        SplashManagerTransAd.recordAdClick(waitRunnable.splashManager);
        // The callback is detached before the reference is cleared, so the used ad cannot call
        // back again.
        waitRunnable.splashManager.interstitialAd.setFullScreenContentCallback(null);
        waitRunnable.splashManager.interstitialAd = null;
        // Dismissal sets the flag to true whatever the show callback did earlier.
        waitRunnable.splashManager.isSplashAdDisplayed = true;
        waitRunnable.splashManager.openNextActivityFromHere();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        waitRunnable.splashManager.interstitialAd.setFullScreenContentCallback(null);
        waitRunnable.splashManager.interstitialAd = null;
        // A failed show still moves on to the next activity, with the displayed flag left false.
        waitRunnable.splashManager.isSplashAdDisplayed = false;
        waitRunnable.splashManager.openNextActivityFromHere();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Marks the ad as displayed when it appears, before any dismissal.
        waitRunnable.splashManager.isSplashAdDisplayed = true;
    }
}
