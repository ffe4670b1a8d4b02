/*
 * Load callback for an interstitial loaded at show time; it holds that request's activity and
 * listener. Both outcomes clear isFallbackLoading. On success it attaches paid-event logging and a
 * content callback, then shows the ad at once if the app is in the foreground. A failed load, a
 * closed ad and a failed show each close the loading dialog, release fallbackAd and start a
 * regular preload through loadGlobalInterAd.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

class ShowLoadCallbackTransAd extends InterstitialAdLoadCallback {
    public final InterstitialManagerTransTransAd adManager;
    public final AdListenerTransAd listener;
    public final AppCompatActivity activity;

    public ShowLoadCallbackTransAd(InterstitialManagerTransTransAd manager, AdListenerTransAd adListener, AppCompatActivity act) {
        adManager = manager;
        listener = adListener;
        activity = act;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adManager.isFallbackLoading = false;
        // A leftover fallback ad is detached and dropped so it cannot fire callbacks later.
        if (adManager.fallbackAd != null) {
            adManager.fallbackAd.setOnPaidEventListener(null);
            adManager.fallbackAd.setFullScreenContentCallback(null);
            adManager.fallbackAd = null;
        }
        adManager.dismissLoadingDialog();
        adManager.loadGlobalInterAd();
        if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_FAILED);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        adManager.isFallbackLoading = false;
        adManager.fallbackAd = ad;
        adManager.fallbackAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                UtilTransAd.logAdImpression(adValue, "Interstitial");
            }
        });

        adManager.fallbackAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Same bookkeeping as a regular dismissal, so fallback shows count toward the
                // frequency cap.
                adManager.isShowing = false;
                adManager.lastDismissTime = System.currentTimeMillis();
                adManager.showCount++;
                adManager.fallbackAd.setOnPaidEventListener(null);
                adManager.fallbackAd.setFullScreenContentCallback(null);
                adManager.fallbackAd = null;
                adManager.dismissLoadingDialog();
                adManager.loadGlobalInterAd();
                if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_DONE);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // A failed show does not touch lastDismissTime or showCount.
                adManager.isShowing = false;
                adManager.dismissLoadingDialog();
                adManager.fallbackAd.setOnPaidEventListener(null);
                adManager.fallbackAd.setFullScreenContentCallback(null);
                adManager.fallbackAd = null;
                adManager.loadGlobalInterAd();
                if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_FAILED);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                adManager.isShowing = true;
            }
        });

        // In the background the ad stays unshown in fallbackAd, the loading dialog is not closed
        // here, and the listener gets no status from this path.
        if (AppManagerTransAd.getInstance().isAppInForeground) {
            adManager.fallbackAd.show(activity);
        }
    }
}
