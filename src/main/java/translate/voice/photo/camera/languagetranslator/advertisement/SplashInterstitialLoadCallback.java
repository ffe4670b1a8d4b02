/*
 * Receives the result of the splash interstitial request. A loaded ad is kept in interstitialAd; a
 * failure clears it and sets shouldSkipSplash. Both paths clear isAdLoading, which ends the
 * request in flight.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * InterstitialAdLoadCallback for loading interstitial ad in splash flow.
 */
class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SplashManagerTransAd splashManager;

    public SplashInterstitialLoadCallback(SplashManagerTransAd splashActivity) {
        this.splashManager = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failure arriving after the activity is gone changes no state.
        if (!splashManager.isDestroyed() && !splashManager.isFinishing()) {
            splashManager.interstitialAd = null;
            // The splash is marked for skipping. isAdLoading is cleared so a later call can
            // request again.
            splashManager.shouldSkipSplash = true;
            // Both writes sit inside the check, so when the activity is already gone isAdLoading
            // also stays set.
            splashManager.isAdLoading = false;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The held ad now blocks further requests in loadInterstitialAd until it is shown or
        // cleared.
        splashManager.interstitialAd = interstitialAd;
        // Unlike onAdFailedToLoad there is no destroyed or finishing check, so a late success is
        // still stored.
        splashManager.isAdLoading = false;
    }
}
