/*
 * Runs after a successful consent-information update and starts the consent-form step for the same
 * activity. The gathering-complete listener is handed on inside a ConsentFormCallback, so it is
 * told only after the form step ends.
 */
package callback;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.ump.ConsentInformation;

import translate.voice.photo.camera.languagetranslator.advertisement.ConsentFormCallback;
import translate.voice.photo.camera.languagetranslator.advertisement.ConsentManagerTransAd;

/**
 * Kind 21: once the consent information is up to date, the consent form is loaded and shown if
 * one is required, and its dismissal completes consent gathering.
 */
public final class ConsentUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentManagerTransAd.OnConsentGatheringCompleteListener listener;

    public ConsentUpdateCallback(int kind, Activity activity, ConsentManagerTransAd.OnConsentGatheringCompleteListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The same activity is used both to reach the consent SDK and to host the form.
        zza.zza(activity).zzc().loadAndShowConsentFormIfRequired(activity, new ConsentFormCallback(listener));
    }
}
