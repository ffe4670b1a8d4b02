/* Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK): the app reads nothing from it. */
package com.google.android.gms.ads.rewarded;

/**
 * Has no amount or type, unlike the SDK's.
 */
public class RewardItem {
}
