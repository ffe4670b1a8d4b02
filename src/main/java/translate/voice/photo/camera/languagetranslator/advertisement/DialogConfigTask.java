/*
 * Configures a DialogManagerTransAd's native ad view from remote settings. In mode 0, missing
 * consent or a premium user hides the view. Otherwise the screen config keyed by adTag sets the
 * unit id, layout type and rate ad mode. Layout type 0 hides the view, while other values bind its
 * placeholder and layout and show it. Other modes just show the ad view.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import translate.voice.photo.camera.languagetranslator.R;

public final class DialogConfigTask implements Runnable {
    public final int mode;
    public final DialogManagerTransAd dialog;

    public DialogConfigTask(DialogManagerTransAd dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DialogManagerTransAd manager = dialog;
                // Raised first, so it holds even when the checks below hide the ad.
                manager.deferredLoad = true;
                if (DataManagerTransAd.getInstance().hasConsentManager() && !ConsentManagerTransAd.getInstance().canRequestAds()) {
                    manager.hideAdView();
                    return;
                } else if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
                    manager.hideAdView();
                    return;
                } else {
                    // The config is looked up by adTag. A null result leaves the unit id and both
                    // modes at their current values.
                    JSONObject screenConfig = DataManagerTransAd.getInstance().getScreenConfig(manager.adTag);
                    if (screenConfig != null) {
                        if (!DataManagerTransAd.getInstance().shouldUseTestIds()) {
                            manager.adUnitId = screenConfig.optString("native_unit_id", "");
                        }
                        // Defaults when a key is absent: design_type 1 keeps the view shown, and
                        // rate_show is 0.
                        manager.layoutType = screenConfig.optInt("design_type", 1);
                        manager.rateAdMode = screenConfig.optInt("rate_show", 0);
                    }
                    if (manager.layoutType == 0) {
                        manager.hideAdView();
                        return;
                    } else {
                        manager.placeholderText = (TextView) manager.rootView.findViewById(R.id.txt_native_tanslation);
                        manager.adLayout = (RelativeLayout) manager.rootView.findViewById(R.id.adscon_ba_translation);
                        manager.showAdView();
                        return;
                    }
                }
            default:
                dialog.showAdView();
                break;
        }
    }
}
