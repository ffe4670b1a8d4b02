/*
 * Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK): a banner whose load
 * answers on the main thread with a plain "Ad" label, or with no fill (see MobileAds).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        // May be called again here, while the SDK's AdView throws once a size is set.
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** A placeholder banner earns nothing, so no paid event is reported. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void loadAd(AdRequest request) {
        LoadAdError error = MobileAds.loadError();
        MobileAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (adSize.getHeight() * getResources().getDisplayMetrics().density)));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
