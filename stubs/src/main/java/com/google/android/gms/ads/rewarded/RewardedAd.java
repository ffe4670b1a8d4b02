/*
 * Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads SDK); see
 * FullScreenAd. The reward is earned when the placeholder ad is closed.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    private OnUserEarnedRewardListener rewardListener;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        LoadAdError error = MobileAds.loadError();
        MobileAds.post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        rewardListener = listener;
        open(activity);
    }

    /**
     * The reward comes on closing, with an empty item; the SDK grants it only once the user earns
     * it.
     */
    @Override
    protected void onClosed() {
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem());
        }
    }
}
