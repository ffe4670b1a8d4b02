/* Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads SDK); see FullScreenAd. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd extends FullScreenAd {
    /**
     * Context, ad unit and request are ignored and no ad is fetched, unlike the SDK;
     * MobileAds.loadError() alone picks the outcome.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        LoadAdError error = MobileAds.loadError();
        MobileAds.post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    public void show(Activity activity) {
        open(activity);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
