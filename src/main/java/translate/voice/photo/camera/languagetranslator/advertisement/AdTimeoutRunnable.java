/*
 * Checks whether a pending intro interstitial or rewarded ad is ready to show, using the flow
 * chosen by mode: 0 for the intro manager, any other value for the rewarded manager. Each run does
 * one of three things. It gives up after a load failure or once more than 7 whole seconds have
 * passed since the manager's start time, or it shows a loaded ad, or it returns unchanged when
 * neither holds. Giving up and showing both remove the pending task from the handler and set
 * flags[0] to true in the array shared with the creator. When a listener is present, it hears any
 * timeout or failure status.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class AdTimeoutRunnable implements Runnable {
    public final Runnable task;
    public final Handler handler;
    /**
     * A single-element array shared with the creator; index 0 becomes true once a run ends the
     * wait.
     */
    public final boolean[] flags;
    public final AdListenerTransAd adListener;
    public final AppCompatActivity activity;
    /**
     * 0 selects the intro interstitial branch; any other value casts task to
     * RewardedAdWaitRunnable.
     */
    public final int mode;

    public AdTimeoutRunnable(Runnable runnable, Handler handler, boolean[] flags, AdListenerTransAd adListener, AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.task = runnable;
        this.handler = handler;
        this.flags = flags;
        this.adListener = adListener;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                IntroAdCheckTaskTransAd introTask = (IntroAdCheckTaskTransAd) task;
                // The result is discarded, but the call throws NullPointerException when task is
                // null, before any manager field is read.
                introTask.getClass();
                IntroManagerTransAd introManager = introTask.manager;
                // toSeconds truncates, so 7,900 ms counts as 7 and the wait goes on, while 8,000
                // ms counts as 8 and times out below.
                long introWaitSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - introManager.dialogStartTime);
                // Give up when loading failed or took longer than 7 seconds
                if (introManager.adLoadFailed || introWaitSeconds > 7) {
                    handler.removeCallbacks(introTask);
                    flags[0] = true;
                    IntroManagerTransAd.dismissDialog(introManager);
                    if (adListener != null) {
                        adListener.onAdStatus(ConstantsTransAd.AD_STATUS_TIMEOUT);
                        return;
                    }
                    return;
                }
                // With no ad yet and no timeout, the run ends without touching the handler or
                // flags, leaving the decision to a later check.
                if (introManager.interAd != null) {
                    introManager.interAd.setOnPaidEventListener(new IntroPaidEventTransAd());
                    // Callbacks are attached before show so that the full-screen events of this
                    // showing reach the intro task and the listener.
                    introManager.interAd.setFullScreenContentCallback(new IntroFullScreenCallbackTransAd(introTask, adListener));
                    handler.removeCallbacks(introTask);
                    flags[0] = true;
                    introManager.interAd.show(activity);
                    return;
                }
                return;
            default:
                RewardedAdWaitRunnable rewardedTask = (RewardedAdWaitRunnable) task;
                rewardedTask.getClass();
                RewardedManagerTransTransAd rewardedManager = rewardedTask.manager;
                long rewardWaitSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - rewardedManager.lastShowTime);
                // Give up when loading failed or took longer than 7 seconds
                if (rewardedManager.loadFailed || rewardWaitSeconds > 7) {
                    handler.removeCallbacks(rewardedTask);
                    flags[0] = true;
                    rewardedManager.dismissLoadingDialog();
                    // Cleared so that a later wait on the same manager does not give up at once on
                    // this old failure.
                    rewardedManager.loadFailed = false;
                    if (adListener != null) {
                        adListener.onAdStatus(ConstantsTransAd.REWARD_TIMEOUT);
                        return;
                    }
                    return;
                }
                if (rewardedManager.rewardedAd != null) {
                    // A one-element array, so that RewardFlagListener can set index 0 on reward;
                    // RewardedWaitContentCallback receives the same array.
                    final boolean[] rewardEarned = {false};
                    rewardedManager.rewardedAd.setOnPaidEventListener(new RewardedWaitPaidListener());
                    rewardedManager.rewardedAd.setFullScreenContentCallback(new RewardedWaitContentCallback(rewardedTask, rewardEarned, adListener));
                    RewardFlagListener rewardFlagListener = new RewardFlagListener(rewardEarned);
                    OnUserEarnedRewardListener onUserEarnedRewardListener = (OnUserEarnedRewardListener) new WeakReference(rewardFlagListener).get();
                    rewardedManager.loading = false;
                    handler.removeCallbacks(rewardedTask);
                    flags[0] = true;
                    // flags[0] is already true at this point, so when the app is in the background
                    // the ad is kept for a later show, the dialog closes and status 7 is reported,
                    // as showGlobalRewardAd does in the background.
                    if (onUserEarnedRewardListener != null && AppManagerTransAd.getInstance().isAppInForeground) {
                        rewardedManager.rewardedAd.show(activity, onUserEarnedRewardListener);
                        return;
                    }
                    rewardedManager.dismissLoadingDialog();
                    if (adListener != null) {
                        adListener.onAdStatus(ConstantsTransAd.REWARD_FAILED);
                    }
                    return;
                }
                return;
        }
    }
}
