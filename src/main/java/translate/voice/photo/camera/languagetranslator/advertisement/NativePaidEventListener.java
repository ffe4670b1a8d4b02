/*
 * Logs each native ad paid event to UtilTransAd.logAdImpression, tagged "Native", as its
 * impression value.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Tracks ad paid events
 */
class NativePaidEventListener implements OnPaidEventListener {
    @Override
    public void onPaidEvent(AdValue value) {
        UtilTransAd.logAdImpression(value, "Native");
    }
}
