/*
 * Configures a FragmentBannerNativeTransAd's ad slot from remote settings. In mode 0, missing
 * consent or a premium user hides the slot. Otherwise the fragment's runtime class name selects a
 * JSON config that supplies native and banner unit ids, the design type and rate_show. Design type
 * 0 hides the slot, while other values bind the placeholder and holder views and reveal it. Other
 * modes only reveal the ad.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

public final class FragmentConfigTask implements Runnable {
    public final int mode;
    public final FragmentBannerNativeTransAd fragment;

    public FragmentConfigTask(FragmentBannerNativeTransAd fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FragmentBannerNativeTransAd frag = fragment;
                // Set before any check, so it is true even when the slot is hidden.
                frag.loadStarted = true;
                if (DataManagerTransAd.getInstance().hasConsentManager() && !ConsentManagerTransAd.getInstance().canRequestAds()) {
                    frag.hideAdContainer();
                    return;
                } else if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
                    frag.hideAdContainer();
                    return;
                } else {
                    // getClass returns the runtime class, so each subclass is looked up under its
                    // own simple name rather than under FragmentBannerNativeTransAd.
                    frag.screenName = frag.getClass().getSimpleName();
                    JSONObject screenConfig = DataManagerTransAd.getInstance().getScreenConfig(frag.screenName);
                    if (screenConfig != null) {
                        // Both unit ids keep their previous values while test ids are in use.
                        if (!DataManagerTransAd.getInstance().shouldUseTestIds()) {
                            frag.nativeAdUnitId = screenConfig.optString("native_unit_id", "");
                            frag.bannerAdUnitId = screenConfig.optString("banner_unit_id", "");
                        }
                        // A missing design_type becomes 1, which reveals the ad; a null config
                        // leaves adType unchanged.
                        frag.adType = screenConfig.optInt("design_type", 1);
                        frag.rateAdMode = screenConfig.optInt("rate_show", 0);
                    }
                    if (frag.adType == 0) {
                        frag.hideAdContainer();
                        return;
                    } else {
                        frag.placeholder = (TextView) frag.rootView.findViewById(2131362123);
                        frag.adHolder = (RelativeLayout) frag.rootView.findViewById(2131362122);
                        frag.revealAd();
                        return;
                    }
                }
            default:
                fragment.revealAd();
                break;
        }
    }
}
