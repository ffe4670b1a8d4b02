/*
 * Handles the full-screen events of a rewarded ad shown after the wait loop, sharing the loop's
 * manager and reward flag. Dismissal or a show failure hides the loading dialog, detaches the
 * callbacks, drops the ad and reports the result before a new load begins.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class RewardedWaitContentCallback extends FullScreenContentCallback {
    public final RewardedAdWaitRunnable waitRunnable;
    public final boolean[] rewardEarned;
    public final AdListenerTransAd listener;

    public RewardedWaitContentCallback(RewardedAdWaitRunnable waitRunnable, boolean[] rewardEarned,
            AdListenerTransAd listener) {
        this.waitRunnable = waitRunnable;
        this.rewardEarned = rewardEarned;
        this.listener = listener;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        this.waitRunnable.manager.showing = false;
        this.waitRunnable.manager.dismissLoadingDialog();
        // Both callbacks are detached before the field is cleared, so the dropped ad keeps no link
        // to this callback.
        this.waitRunnable.manager.rewardedAd.setFullScreenContentCallback(null);
        this.waitRunnable.manager.rewardedAd.setOnPaidEventListener(null);
        this.waitRunnable.manager.rewardedAd = null;
        // The reward is granted only if the reward callback set the shared flag before dismissal.
        if (this.rewardEarned[0]) {
            if (this.listener != null) {
                this.listener.onAdStatus(ConstantsTransAd.REWARD_GRANTED);
            }
        } else if (this.listener != null) {
            this.listener.onAdStatus(ConstantsTransAd.REWARD_FAILED);
        }

        // The reload comes last; it can only start because rewardedAd was cleared above.
        this.waitRunnable.manager.loadGlobalRewardAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.waitRunnable.manager.showing = false;
        // A failed show resets the flag so a stale reward cannot be reported.
        this.rewardEarned[0] = false;
        this.waitRunnable.manager.dismissLoadingDialog();
        this.waitRunnable.manager.rewardedAd.setFullScreenContentCallback(null);
        this.waitRunnable.manager.rewardedAd.setOnPaidEventListener(null);
        this.waitRunnable.manager.rewardedAd = null;
        if (this.listener != null) {
            this.listener.onAdStatus(ConstantsTransAd.REWARD_FAILED);
        }

        this.waitRunnable.manager.loadGlobalRewardAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        this.waitRunnable.manager.showing = true;
    }
}
