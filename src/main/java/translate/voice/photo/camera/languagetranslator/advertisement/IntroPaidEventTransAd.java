/*
 * Logs each paid event of an interstitial ad as an impression through the shared logging helper,
 * tagged "Interstitial".
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

 class IntroPaidEventTransAd implements OnPaidEventListener {

                    public IntroPaidEventTransAd() {
                    }

                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        UtilTransAd.logAdImpression(adValue, "Interstitial");
                    }
                }
