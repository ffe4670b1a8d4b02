package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback used when the interstitial becomes ready during the splash.
 * On dismissal, records the click and opens the next activity.
 */
class SplashManagerTransAd$6$1 extends FullScreenContentCallback {
    public final SplashManagerTransAd$6 timeoutRunnable;

    public SplashManagerTransAd$6$1(SplashManagerTransAd$6 timeoutRunnable) {
        this.timeoutRunnable = timeoutRunnable;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The click count is recorded only when the ad was actually dismissed.
        SplashManagerTransAd.recordAdClick(timeoutRunnable.splashManager);
        // The callback is detached before the reference is cleared, so the used ad cannot call
        // back again.
        timeoutRunnable.splashManager.interstitialAd.setFullScreenContentCallback(null);
        timeoutRunnable.splashManager.interstitialAd = null;
        timeoutRunnable.splashManager.isSplashAdDisplayed = true;
        timeoutRunnable.splashManager.openNextActivityFromHere();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        timeoutRunnable.splashManager.interstitialAd.setFullScreenContentCallback(null);
        timeoutRunnable.splashManager.interstitialAd = null;
        // A failed show still moves on to the next activity, with the displayed flag left false.
        timeoutRunnable.splashManager.isSplashAdDisplayed = false;
        timeoutRunnable.splashManager.openNextActivityFromHere();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        timeoutRunnable.splashManager.isSplashAdDisplayed = true;
    }
}
