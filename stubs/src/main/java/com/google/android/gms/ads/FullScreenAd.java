/*
 * Part of the Google Mobile Ads stand-in (not an SDK class): what the stand-in's interstitial,
 * app open and rewarded ads share. show() opens the stand-in AdActivity, which reports the ad
 * shown and, when it closes, dismissed through the FullScreenContentCallback.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    /** A placeholder ad earns nothing, so no paid event is reported. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    protected void open(Activity activity) {
        AdActivity.showing = this;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    /** Runs when the ad screen closes, before the dismissal is reported. */
    protected void onClosed() {
    }
}
