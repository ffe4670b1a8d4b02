/*
 * Records the outcome of a rewarded-ad load in the manager's shared fields, which
 * loadGlobalRewardAd and the show path read. Both outcomes clear loading, so a new load can start
 * afterwards.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final RewardedManagerTransTransAd manager;

    public RewardedLoadCallback(RewardedManagerTransTransAd manager) {
        this.manager = manager;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The failure time is stored and the ad is dropped, so no stale ad can be shown.
        this.manager.lastFailTime = System.currentTimeMillis();
        this.manager.loading = false;
        this.manager.rewardedAd = null;
        this.manager.loadFailed = true;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public void onAdLoaded(RewardedAd rewardedAd) {
        // A success resets the failure time to 0 and keeps the ad for showGlobalRewardAd.
        this.manager.lastFailTime = 0L;
        this.manager.loading = false;
        this.manager.rewardedAd = rewardedAd;
        this.manager.loadFailed = false;
    }
}
