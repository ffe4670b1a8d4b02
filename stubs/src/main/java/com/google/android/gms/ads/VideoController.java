/* Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads SDK); no video plays. */
package com.google.android.gms.ads;

public class VideoController {
    /**
     * Callbacks are dropped here, so onVideoEnd never runs, unlike the SDK.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
