/* Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads SDK). */
package com.google.android.gms.ads;

public class VideoOptions {
    public final boolean startMuted;
    public final boolean customControlsRequested;

    VideoOptions(Builder builder) {
        startMuted = builder.startMuted;
        customControlsRequested = builder.customControlsRequested;
    }

    public static class Builder {
        private boolean startMuted = true;
        private boolean customControlsRequested;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public Builder setCustomControlsRequested(boolean requested) {
            this.customControlsRequested = requested;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
