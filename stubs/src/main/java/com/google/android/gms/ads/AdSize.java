/* Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK): a banner size in dp. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    /** A full-width banner of the standard height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height is fixed at 50 here, while the SDK sizes it from the screen.
        return new AdSize(width, BANNER.height);
    }

    public int getHeight() {
        return height;
    }
}
