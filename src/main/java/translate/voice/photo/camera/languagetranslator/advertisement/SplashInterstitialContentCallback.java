/*
 * Set on the splash interstitial. Whichever of dismissal or show failure arrives detaches the
 * callback from the ad, clears the manager's interstitialAd, sets the displayed flag and opens the
 * next activity.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * {@link FullScreenContentCallback} for the interstitial ad displayed during splash.
 * Records dismissal click, clears the ad listener, and navigates to the next activity.
 */
class SplashInterstitialContentCallback extends FullScreenContentCallback {
    public final SplashManagerTransAd splashManager;

    public SplashInterstitialContentCallback(SplashManagerTransAd splashActivity) {
        this.splashManager = splashActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The click count is recorded only on dismissal, never when the show fails.
        SplashManagerTransAd.recordAdClick(splashManager);
        // The callback is detached before the reference is dropped, so the used ad no longer calls
        // into this activity.
        splashManager.interstitialAd.setFullScreenContentCallback(null);
        splashManager.interstitialAd = null;
        // Set to true here even if onAdShowedFullScreenContent already did so, so dismissal alone
        // marks the ad as seen.
        splashManager.isSplashAdDisplayed = true;
        splashManager.openNextActivityFromHere();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Needs interstitialAd to still hold the ad that failed; both ending paths clear it, so
        // only one of them can act on a given ad.
        splashManager.interstitialAd.setFullScreenContentCallback(null);
        splashManager.interstitialAd = null;
        // A failed show is recorded as not displayed, but navigation still continues.
        splashManager.isSplashAdDisplayed = false;
        splashManager.openNextActivityFromHere();
    }

    /**
     * Called when the ad is displayed; sets the displayed flag to true.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Set as soon as the ad appears, so the flag is true while the ad is still on screen.
        splashManager.isSplashAdDisplayed = true;
    }
}
