/* Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads SDK). */
package com.google.android.gms.ads;

public class AdError {
    public AdError(int code, String message) {
    }
}
