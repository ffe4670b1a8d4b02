/*
 * Passes each paid event of a rewarded ad to UtilTransAd.logAdImpression under the label
 * "Rewarded", as showGlobalRewardAd does inline.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

class RewardedWaitPaidListener implements OnPaidEventListener {

    public RewardedWaitPaidListener() {
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public void onPaidEvent(AdValue adValue) {
        UtilTransAd.logAdImpression(adValue, "Rewarded");
    }
}
