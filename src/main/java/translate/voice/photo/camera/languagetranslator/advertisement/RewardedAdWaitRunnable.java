package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

// Checks every second while the activity is alive, until the done flag is set
class RewardedAdWaitRunnable implements Runnable {
    public final RewardedManagerTransTransAd manager;
    public final AppCompatActivity activity;
    public final Handler handler;
    public final boolean[] done;
    public final AdListenerTransAd listener;

    public RewardedAdWaitRunnable(RewardedManagerTransTransAd manager, AppCompatActivity activity, Handler handler,
            boolean[] done, AdListenerTransAd listener) {
        this.manager = manager;
        this.activity = activity;
        this.handler = handler;
        this.done = done;
        this.listener = listener;
    }

    /**
     * Stops and sets done once the activity is closing. Otherwise it queues a timeout check on the
     * main looper and re-runs every 1000 ms until done is set.
     */
    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            this.handler.removeCallbacks(this);
            this.done[0] = true;
            // The loading dialog closes and status 7 is reported, as for a closing activity in
            // showGlobalRewardAd.
            this.manager.dismissLoadingDialog();
            if (this.listener != null) {
                this.listener.onAdStatus(ConstantsTransAd.REWARD_FAILED);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(new AdTimeoutRunnable(this, this.handler, this.done, this.listener, this.activity, 1));
            // The check just queued hasn't run yet, so this sees done as set by earlier ticks.
            if (!this.done[0]) {
                this.handler.postDelayed(this, 1000L);
            }
        }
    }
}
