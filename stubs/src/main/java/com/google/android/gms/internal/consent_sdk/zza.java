/*
 * Stand-in for the consent SDK (Google User Messaging Platform, not served here) under the names
 * the app calls: zza.zza(context) is the SDK's entry point, zzb() its consent information, and
 * zzc() its form loader. It acts as in a region where no consent form is required: ads may be
 * requested, and no form ever shows.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;

public class zza {
    private static final zza INSTANCE = new zza();
    private final zzj consentInformation = new zzj();

    public static zza zza(Context context) {
        return INSTANCE;
    }

    /** The consent information. */
    public zzj zzb() {
        return consentInformation;
    }

    /** The form loader. */
    public zza zzc() {
        return this;
    }

    /** Shows the privacy options form: none is required, so it is dismissed at once. */
    public void zze(Activity activity, ConsentForm.OnConsentFormDismissedListener onDismissed) {
        onDismissed.onConsentFormDismissed(null);
    }

    /** Loads and shows the consent form if one is required: none is, so it is dismissed at once. */
    public void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener onDismissed) {
        onDismissed.onConsentFormDismissed(null);
    }
}
