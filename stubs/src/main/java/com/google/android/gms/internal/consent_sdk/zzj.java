/*
 * Stand-in for the consent SDK's consent information (Google User Messaging Platform); see zza.
 * In a region where no consent is required, every update succeeds and ads may be requested.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import G3.e_2;
import G3.g_2;
import consent.ConsentRequest;

public class zzj {
    public boolean canRequestAds() {
        return true;
    }

    public g_2 getPrivacyOptionsRequirementStatus() {
        return g_2.NOT_REQUIRED;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequest params,
            OnConsentInfoUpdateSuccessListener onSuccess, e_2 onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
