/*
 * Stand-in for Play Billing's internal helper zzb: reads a billing result from an activity result
 * and logs warnings.
 */
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import billing.BillingResponse;

public final class zzb {
    /** The response code in the intent's extras; 6 (error) when there is none. */
    public static BillingResponse zze(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            zzk(tag, "Got null intent!");
            return new BillingResponse(6);
        }
        return new BillingResponse(intent.getExtras().getInt("RESPONSE_CODE", 6));
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
