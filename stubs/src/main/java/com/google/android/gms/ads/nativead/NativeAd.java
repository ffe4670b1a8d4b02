/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK): a plain
 * placeholder ad with a headline, a body and a call-to-action word, and no icon or media.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    /**
     * These texts are fixed here, whereas the SDK returns the loaded ad's own assets.
     */
    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "A placeholder ad: no ad network is reached.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    /** A placeholder ad earns nothing, so no paid event is reported. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
