/* Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (Google Mobile Ads SDK). */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    /**
     * The video options are dropped here, whereas the SDK's options keep them.
     */
    NativeAdOptions(VideoOptions videoOptions) {
    }

    public static class Builder {
        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions);
        }
    }
}
