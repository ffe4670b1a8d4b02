/*
 * Runnable that prepares an activity's banner/native ad area by writing straight into the
 * activity's public fields. For a nonzero mode it checks consent and the premium flag, then reads
 * the config stored under the activity's class name into unit IDs and display modes. It then
 * either hides the ad view or binds the container views and shows it.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import translate.voice.photo.camera.languagetranslator.R;

/**
 * Mode 0 only shows the ad view; any other mode first decides whether ads may appear and loads this
 * screen's settings.
 */
public final class BannerNativeSetupTask implements Runnable {
    public final int mode;
    public final ActivityBannerNativeTransAd activity;

    public BannerNativeSetupTask(ActivityBannerNativeTransAd activityBannerTransAd, int mode) {
        this.mode = mode;
        this.activity = activityBannerTransAd;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.showAdView();
                return;
            default:
                // Set before any check, so it stays true even when a later branch hides the ad
                // view.
                activity.adEnabled = true;
                // The consent check applies only when a consent manager exists; without one, setup
                // goes straight to the premium check.
                if ((DataManagerTransAd.getInstance().hasConsentManager()) && (!ConsentManagerTransAd.getInstance().canRequestAds())) {
                    activity.hideAdView();
                } else if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
                    activity.hideAdView();
                } else {
                    // The runtime subclass's simple name is used, so each concrete activity reads
                    // its own config entry.
                    activity.screenName = activity.getClass().getSimpleName();
                    JSONObject screenCfg = DataManagerTransAd.getInstance().getScreenConfig(activity.screenName);
                    if (screenCfg != null) {
                        // With test IDs in use, both unit IDs keep whatever values the activity
                        // already holds.
                        if (!DataManagerTransAd.getInstance().shouldUseTestIds()) {
                            activity.nativeAdUnitId = screenCfg.optString("native_unit_id", "");
                            activity.bannerAdUnitId = screenCfg.optString("banner_unit_id", "");
                        }
                        // Missing keys give design_type 1 and rate_show 0; with no screen config
                        // at all, adMode keeps its earlier value.
                        activity.adMode = screenCfg.optInt("design_type", 1);
                        activity.rateAdMode = screenCfg.optInt("rate_show", 0);
                    }
                    if (activity.adMode == 0) {
                        activity.hideAdView();
                    } else {
                        // The views are looked up only here; mode 0 calls showAdView without
                        // binding them first.
                        activity.placeholderView = (TextView) activity.findViewById(R.id.placeholder_view);
                        activity.adContainer = (RelativeLayout) activity.findViewById(R.id.ad_view_container);

                        activity.showAdView();
                    }
                }
                return;
        }
    }
}
