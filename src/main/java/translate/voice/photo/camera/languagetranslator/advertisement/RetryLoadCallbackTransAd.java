/*
 * Load callback for the global interstitial preload: success stores the ad in the manager and
 * clears the failure time; failure clears the loading state and may schedule a retry on the main
 * thread.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class RetryLoadCallbackTransAd extends InterstitialAdLoadCallback {
    public final InterstitialManagerTransTransAd adManager;

    public RetryLoadCallbackTransAd(InterstitialManagerTransTransAd manager) {
        adManager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adManager.lastLoadFailTime = System.currentTimeMillis();
        adManager.isLoading = false;
        adManager.loadedAd = null;

        // Outside a retry run, a retry is always scheduled after the configured delay. During one,
        // a retry is scheduled only once more than the retry threshold has passed since
        // retryStartTime; otherwise loading stops until another caller starts it.
        if (adManager.isRetrying == false) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new InterstitialRetryTask(this, 0), DataManagerTransAd.getInstance().getInterRetryDelay());
        } else {
            if (System.currentTimeMillis() - adManager.retryStartTime > DataManagerTransAd.getInstance().getInterRetryThreshold()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new InterstitialRetryTask(this, 1), DataManagerTransAd.getInstance().getInterRetryDelay());
            }
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        adManager.lastLoadFailTime = 0;
        adManager.isLoading = false;
        adManager.loadedAd = ad;
    }
}
