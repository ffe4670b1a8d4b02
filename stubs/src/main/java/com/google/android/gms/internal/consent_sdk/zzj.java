/*
 * Stand-in for the consent SDK's consent information (Google User Messaging Platform); see zza.
 * In a region where no consent is required, every update succeeds and ads may be requested.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public class zzj implements ConsentInformation {
    public boolean canRequestAds() {
        return true;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Success is reported at once, within this call; the SDK fetches first and may fail.
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
