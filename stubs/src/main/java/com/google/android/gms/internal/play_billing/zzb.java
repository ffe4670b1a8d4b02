/*
 * Stand-in for Play Billing's internal helper zzb: reads a billing result from an activity result
 * and logs warnings.
 */
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class zzb {
    /** The response code in the intent's extras; 6 (error) when there is none. */
    public static BillingResult zze(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            zzk(tag, "Got null intent!");
            return new BillingResult(6);
        }
        return new BillingResult(intent.getExtras().getInt("RESPONSE_CODE", 6));
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
