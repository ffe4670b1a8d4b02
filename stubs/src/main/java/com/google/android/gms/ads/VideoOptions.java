/* Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads SDK). */
package com.google.android.gms.ads;

public class VideoOptions {
    VideoOptions(Builder builder) {
    }

    public static class Builder {
        /**
         * Both setters ignore their values, unlike the SDK's builder.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public Builder setCustomControlsRequested(boolean requested) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
