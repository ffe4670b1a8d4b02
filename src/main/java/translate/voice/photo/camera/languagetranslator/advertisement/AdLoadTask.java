/*
 * Runs one ad job chosen by the type code. Type 0 loads an interstitial for an
 * InterstitialManagerTransTransAd, type 1 loads a rewarded ad for a RewardedManagerTransTransAd,
 * type 2 initializes the Mobile Ads SDK for the splash flow, and any other value initializes it
 * for the application object. The target is cast according to the type, so pairing a type with the
 * wrong target class throws a ClassCastException when the task runs.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.concurrent.TimeUnit;

public final class AdLoadTask implements Runnable {
    /**
     * Selects the branch in run and must agree with the class of target.
     */
    public final int type;
    public final Object target;

    public AdLoadTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                InterstitialManagerTransTransAd manager = (InterstitialManagerTransTransAd) target;
                // Wait at least three seconds after a failed load before retrying.
                if (manager.lastLoadFailTime == 0
                        || TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - manager.lastLoadFailTime) >= 3) {
                    // isLoading is raised before the request goes out, so the flag is already set
                    // while the load is pending.
                    manager.isLoading = true;
                    InterstitialAd.load(AppManagerTransAd.getInstance(), manager.adUnitId, new AdRequest.Builder().build(), new RetryLoadCallbackTransAd(manager));
                    return;
                }
                return;
            case 1:
                RewardedManagerTransTransAd rewardedManager = (RewardedManagerTransTransAd) target;
                // This uses the same three-second gate as the interstitial case. toSeconds
                // truncates, so a failure 2,900 ms ago counts as 2 seconds and the load is
                // skipped.
                if (rewardedManager.lastFailTime == 0
                        || TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - rewardedManager.lastFailTime) >= 3) {
                    rewardedManager.loading = true;
                    RewardedAd.load(AppManagerTransAd.getInstance(), rewardedManager.adUnitId, new AdRequest.Builder().build(), new RewardedLoadCallback(rewardedManager));
                    return;
                }
                return;
            case 2:
                ((SplashManagerTransAd) target).getClass();
                MobileAds.initialize(AppManagerTransAd.getInstance(), new SplashInitListener());
                return;
            default:
                final AppManagerTransAd app = (AppManagerTransAd) target;
                // adInitialized is raised before initialize is called, so it shows that
                // initialization was started, not that it has finished.
                app.adInitialized = true;
                MobileAds.initialize(app, new AdsInitListener());
                return;
        }
    }
}
