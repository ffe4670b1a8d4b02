/*
 * Records an earned reward by setting index 0 of an array shared with its creator;
 * AdTimeoutRunnable passes that same array to RewardedWaitContentCallback.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardFlagListener implements OnUserEarnedRewardListener {
    public final boolean[] flags;

    public RewardFlagListener(boolean[] flags) {
        this.flags = flags;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        this.flags[0] = true;
    }
}
