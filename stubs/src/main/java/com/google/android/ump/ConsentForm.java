/* Stand-in for the consent SDK's consent form (Google User Messaging Platform): only its form-dismissed listener is named. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
