/*
 * Ends the intro interstitial: on dismissal or show failure it detaches the ad's listeners, drops
 * the intro manager's ad, closes the cover dialog and reports to the listener. On dismissal it
 * also writes lastDismissTime and showCount on the shared interstitial manager, so the intro ad
 * counts toward the global ad's frequency cap.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class IntroFullScreenCallbackTransAd extends FullScreenContentCallback {
    public final IntroAdCheckTaskTransAd checkTask;
    public final AdListenerTransAd listener;

    public IntroFullScreenCallbackTransAd(IntroAdCheckTaskTransAd task, AdListenerTransAd adListener) {
        checkTask = task;
        listener = adListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        checkTask.manager.interAd.setOnPaidEventListener(null);
        checkTask.manager.interAd.setFullScreenContentCallback(null);

        checkTask.manager.interAd = null;
        InterstitialManagerTransTransAd.getInstance().lastDismissTime = System.currentTimeMillis();
        // The effective count is the advanced count, or the simple count when the advanced count
        // is 0 and the simple count is positive. Example: count 4 adds 2, so showCount 0 becomes
        // 2. adjustShowCount may then raise it to 3, which leaves one skipped global call before
        // 4.
        int advancedCount = DataManagerTransAd.getInstance().getConfigInt(4, "ap_advanced_ad_click_count");

        if (advancedCount == 0) {
            int simpleCount = DataManagerTransAd.getInstance().getConfigInt(0, "ap_simple_ad_click_count");
            if (simpleCount > 0) advancedCount = simpleCount;
        }
        if (advancedCount > 3) {
            InterstitialManagerTransTransAd.getInstance().showCount += 2;
        } else {
            InterstitialManagerTransTransAd.getInstance().showCount += 1;
        }

        InterstitialManagerTransTransAd.getInstance().adjustShowCount();

        InterstitialManagerTransTransAd.getInstance().isShowing = false;
        IntroManagerTransAd.dismissDialog(checkTask.manager);

        if (listener != null) {
            listener.onAdStatus(ConstantsTransAd.AD_STATUS_DONE);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        checkTask.manager.interAd.setOnPaidEventListener(null);
        checkTask.manager.interAd.setFullScreenContentCallback(null);
        checkTask.manager.interAd = null;
        InterstitialManagerTransTransAd.getInstance().isShowing = false;
        IntroManagerTransAd.dismissDialog(checkTask.manager);
        if (listener != null) {
            listener.onAdStatus(ConstantsTransAd.AD_STATUS_FAILED);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialManagerTransTransAd.getInstance().isShowing = true;
    }
}
