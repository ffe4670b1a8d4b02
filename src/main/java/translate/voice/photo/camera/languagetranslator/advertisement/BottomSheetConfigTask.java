/*
 * Applies the remote per-screen ad settings to a bottom sheet's native ad slot. In mode 0 the slot
 * is hidden when consent does not allow ad requests or the user is premium. Otherwise the screen's
 * JSON config supplies the unit id, design type and rate_show value. Design type 0 hides the slot,
 * and any other value binds the placeholder and container views and shows it. Any other mode only
 * shows the container.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import translate.voice.photo.camera.languagetranslator.R;

public final class BottomSheetConfigTask implements Runnable {
    public final int mode;
    public final BottomSheetDialogManagerTransAd dialog;

    public BottomSheetConfigTask(BottomSheetDialogManagerTransAd dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BottomSheetDialogManagerTransAd manager = dialog;
                // Set before any check, so it is true even when the slot ends up hidden.
                manager.deferAdLoad = true;
                if (DataManagerTransAd.getInstance().hasConsentManager() && !ConsentManagerTransAd.getInstance().canRequestAds()) {
                    manager.hideAdContainer();
                    return;
                } else if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
                    manager.hideAdContainer();
                    return;
                } else {
                    JSONObject screenConfig = DataManagerTransAd.getInstance().getScreenConfig(manager.screenName);
                    if (screenConfig != null) {
                        // While test ids are in use, adUnitId keeps whatever value it already had.
                        if (!DataManagerTransAd.getInstance().shouldUseTestIds()) {
                            manager.adUnitId = screenConfig.optString("native_unit_id", "");
                        }
                        // A missing design_type falls back to 1, so the slot is shown. If the
                        // whole config is null, layoutType keeps its earlier value.
                        manager.layoutType = screenConfig.optInt("design_type", 1);
                        manager.promoType = screenConfig.optInt("rate_show", 0);
                    }
                    if (manager.layoutType == 0) {
                        manager.hideAdContainer();
                        return;
                    } else {
                        // The views are looked up only on the path that shows the slot, after all
                        // the hide checks have passed.
                        manager.adPlaceholderView = (TextView) manager.contentView.findViewById(R.id.txt_native_tanslation);
                        manager.adContentLayout = (RelativeLayout) manager.contentView.findViewById(R.id.adscon_ba_translation);
                        manager.showAdContainer();
                        return;
                    }
                }
            default:
                dialog.showAdContainer();
                break;
        }
    }
}
