/*
 * Bridges the UMP consent form's dismissal callback to an OnConsentGatheringCompleteListener,
 * passing the FormError on unchanged; UMP passes null there when dismissal had no error.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManagerTransAd.OnConsentGatheringCompleteListener listener;

    public ConsentFormCallback(ConsentManagerTransAd.OnConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    public final void onConsentFormDismissed(FormError formError) {
        listener.consentGatheringComplete(formError);
    }
}
