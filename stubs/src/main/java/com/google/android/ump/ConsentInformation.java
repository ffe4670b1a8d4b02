/*
 * Stand-in for the consent SDK's consent information (Google User Messaging Platform), with its
 * info-update listeners and privacy options requirement status.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    boolean canRequestAds();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /**
     * Has no UNKNOWN value, which the SDK's enum has.
     */
    enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED, REQUIRED
    }
}
