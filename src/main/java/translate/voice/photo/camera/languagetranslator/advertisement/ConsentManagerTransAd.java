/*
 * Wraps the UMP consent information as one shared instance, created on the first getInstance call
 * through Holder. It reports whether ads may be requested and whether a privacy options entry is
 * required, and it can show the privacy options form.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.lang.ref.WeakReference;

public class ConsentManagerTransAd {
    /**
     * Obtained once in the constructor; canRequestAds and isPrivacyOptionsRequired both query it.
     */
    public final zzj consentInformation;

    public ConsentManagerTransAd(final AppManagerTransAd applicationContext) {
        consentInformation = zza
                .zza(applicationContext)
                .zzb();
    }

    @NonNull
    public static ConsentManagerTransAd getInstance() {
        return Holder.instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * True only when ads cannot be requested and privacy options are required.
     */
    public boolean isConsentNotAllowed() {
        return !canRequestAds() && isPrivacyOptionsRequired();
    }

    /**
     * Shows the form only if the activity is neither finishing nor destroyed; otherwise it returns
     * without calling the listener.
     */
    public void showPrivacyOptionsForm(
            @NonNull final Activity activity,
            @NonNull final ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);

        Activity safeActivity = weakReference.get();
        if (safeActivity != null
                && !safeActivity.isFinishing()
                && !safeActivity.isDestroyed()) {
            zza.zza(safeActivity)
                    .zzc()
                    .zze(safeActivity, onConsentFormDismissedListener);
        }
    }

    /**
     * JVM class initialization creates the instance once, on first access to Holder.instance.
     */
    public static class Holder {
        public static final ConsentManagerTransAd instance =
                new ConsentManagerTransAd(AppManagerTransAd.getInstance());
    }
    
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);

    }

}
