/*
 * Application class that configures the shared DataManagerTransAd singleton at process start,
 * before any activity runs. It passes UtilTransAd a set of activity classes to exclude and then
 * initializes MMKV.
 */
package translate.voice.photo.camera.languagetranslator;

import com.google.android.gms.ads.AdActivity;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.AppManagerTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.UtilTransAd;

public class TranslateApp extends AppManagerTransAd {

    /**
     * Process-wide static flags; appReady starts true.
     */
    public static  boolean appReady = true;
    /** Set once a purchase check has ended without reaching billing (setup failed or disconnected). */
    public static boolean billingCheckDone = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        DataManagerTransAd dataManagerTransAd = DataManagerTransAd.getInstance();

        // init is called first. The setters then turn debug, test ads and consent management off,
        // turn in-app subscription on, and set the refresh, cache-size and retry values.
        dataManagerTransAd.init();
        dataManagerTransAd.setDebug(false);
        dataManagerTransAd.setTestAds(false);
        dataManagerTransAd.setConsentManager(false);
        dataManagerTransAd.setInAppSubscription(true);
        dataManagerTransAd.setNativeRefreshSec(60);
        dataManagerTransAd.setOurAdRefreshSec(35);
        dataManagerTransAd.setMaxNativeCacheSize(2);
        dataManagerTransAd.setInterRetryDelay(3600);
        dataManagerTransAd.setInterRetryThreshold(4L);

        // The splash screen, the Google Mobile Ads AdActivity and the premium screen make up the
        // exclusion set.
        Set excludedActivities = new HashSet<>();
        excludedActivities.add(SplassActivity.class);
        excludedActivities.add(AdActivity.class);
        excludedActivities.add(ActivityIntroRPremMix.class);

        UtilTransAd.setExcludedActivities(excludedActivities);

        // MMKV must be initialized before any MMKV instance is opened. The activities read
        // MMKV-backed preferences in their onCreate, which runs after Application.onCreate.
        MMKV.initialize(this);
    }
}
