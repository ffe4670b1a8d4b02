package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Logs paid events under the "Native" label, like the inline native listeners.
 */
class NativePaidEventListener implements OnPaidEventListener {

  @Override
  public void onPaidEvent(AdValue paid) {
      UtilTransAd.logAdImpression(paid, "Native");
  }
}
