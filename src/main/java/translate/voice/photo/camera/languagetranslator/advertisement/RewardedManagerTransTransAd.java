/*
 * Holds at most one rewarded ad and shows it on request, reporting REWARD_GRANTED or REWARD_FAILED
 * through the caller's listener. loadGlobalRewardAd starts a load on the main thread, and
 * RewardedLoadCallback writes the result into the public fields. showGlobalRewardAd shows a ready
 * ad at once; otherwise it opens a loading dialog, starts a load and leaves RewardedAdWaitRunnable
 * to poll once a second. After every dismissal or show failure the ad is dropped and another load
 * begins.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class RewardedManagerTransTransAd extends BaseManagerTransAd {

    /**
     * Read again on every loadGlobalRewardAd call, so a configuration change applies to the next
     * load.
     */
    public String adUnitId;
    /**
     * Blocks a second load while one is pending; RewardedLoadCallback clears it, and so does the
     * show path.
     */
    public boolean loading;
    public boolean loadFailed;
    public boolean showing;
    public long lastShowTime;
    public long lastFailTime;
    /**
     * The one ready ad; null means none is loaded or the last one has been used.
     */
    public RewardedAd rewardedAd;

    public static RewardedManagerTransTransAd getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final RewardedManagerTransTransAd INSTANCE;

        static {
            RewardedManagerTransTransAd manager = new RewardedManagerTransTransAd();
            manager.loading = false;
            manager.loadFailed = false;
            manager.showing = false;
            manager.lastShowTime = 0L;
            manager.lastFailTime = 0L;
            manager.adUnitId = "";
            INSTANCE = manager;
        }
    }

    /**
     * Does nothing if the unit ID is empty, an ad is already held or a load is pending, or if
     * consent is missing or the user is premium.
     */
    public void loadGlobalRewardAd() {
        if (DataManagerTransAd.getInstance().shouldUseTestIds()) {
            this.adUnitId = "ca-app-pub-3940256099942544/5224354917";
        } else {
            this.adUnitId = DataManagerTransAd.getInstance().getConfigString("rewarded_adunit_id_", "");
        }
        if (!this.adUnitId.isEmpty() && this.rewardedAd == null && !this.loading) {
            if ((!DataManagerTransAd.getInstance().hasConsentManager() || ConsentManagerTransAd.getInstance().canRequestAds()) && DataManagerTransAd.getInstance().readFlag("is_premium_usr_") != 1) {
                new Handler(Looper.getMainLooper()).post(new AdLoadTask(this, 1));
            }
        }
    }

    /**
     * listener is the passed adListener itself, and the callbacks below capture it strongly.
     */
    public void showGlobalRewardAd(final AppCompatActivity activity, AdListenerTransAd adListener) {
        WeakReference weakReference = new WeakReference(adListener);
        final AdListenerTransAd listener = (AdListenerTransAd) weakReference.get();
        // A backgrounded app or a missing or closing activity fails at once without loading
        // anything.
        if (!AppManagerTransAd.getInstance().isAppInForeground || activity == null || activity.isDestroyed() || activity.isFinishing()) {
            if (listener != null) {
                listener.onAdStatus(ConstantsTransAd.REWARD_FAILED);
                return;
            }
            return;
        }
        // Premium users are granted the reward without seeing an ad.
        if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
            if (listener != null) {
                listener.onAdStatus(ConstantsTransAd.REWARD_GRANTED);
                return;
            }
            return;
        }
        final RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            // A one-element array lets the anonymous callbacks record the reward and read it later
            // when the ad closes.
            final boolean[] rewardEarned = {false};
            rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override // com.google.android.gms.ads.OnPaidEventListener
                public void onPaidEvent(AdValue adValue) {
                    UtilTransAd.logAdImpression(adValue, "Rewarded");
                }
            });
            this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdDismissedFullScreenContent() {
                    RewardedManagerTransTransAd.this.showing = false;
                    RewardedManagerTransTransAd.this.rewardedAd.setFullScreenContentCallback(null);
                    RewardedManagerTransTransAd.this.rewardedAd.setOnPaidEventListener(null);
                    // The field is cleared before loadGlobalRewardAd runs, because that method
                    // skips loading while rewardedAd is non-null.
                    RewardedManagerTransTransAd.this.rewardedAd = null;
                    RewardedManagerTransTransAd.this.loadGlobalRewardAd();
                    // The result depends on whether the reward callback fired before dismissal: an
                    // ad closed early reports REWARD_FAILED.
                    if (rewardEarned[0]) {
                        if (listener != null) {
                            listener.onAdStatus(ConstantsTransAd.REWARD_GRANTED);
                            return;
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.onAdStatus(ConstantsTransAd.REWARD_FAILED);
                    }
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    RewardedManagerTransTransAd.this.showing = false;
                    // A failed show never grants the reward, even if the flag was set.
                    rewardEarned[0] = false;
                    RewardedManagerTransTransAd.this.rewardedAd.setFullScreenContentCallback(null);
                    RewardedManagerTransTransAd.this.rewardedAd.setOnPaidEventListener(null);
                    RewardedManagerTransTransAd.this.rewardedAd = null;
                    RewardedManagerTransTransAd.this.loadGlobalRewardAd();
                    if (listener != null) {
                        listener.onAdStatus(ConstantsTransAd.REWARD_FAILED);
                    }
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdShowedFullScreenContent() {
                    RewardedManagerTransTransAd.this.showing = true;
                }
            });
            this.loading = false;
            this.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
                public void onUserEarnedReward(RewardItem rewardItem) {
                    rewardEarned[0] = true;
                }
            });
            return;
        }
        // No ad is ready, so a load starts behind a loading dialog and a wait loop polls for the
        // result. waitDone is the loop's shared done flag.
        this.lastShowTime = System.currentTimeMillis();
        final boolean[] waitDone = {false};
        showLoadingDialog(activity);
        this.loadFailed = false;
        loadGlobalRewardAd();
        // This Handler uses the calling thread's looper, and the wait runnable reposts itself on
        // it.
        final Handler handler = new Handler();
        // The first check runs after 1 ms; after that the wait runnable checks every second until
        // waitDone is set.
        handler.postDelayed(new RewardedAdWaitRunnable(this, activity, handler, waitDone, listener), 1L);
    }
}
