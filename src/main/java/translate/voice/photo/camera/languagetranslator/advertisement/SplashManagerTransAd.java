package translate.voice.photo.camera.languagetranslator.advertisement;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;
import callback.ConsentUpdateCallback;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Manages splash screen advertisement display and app initialization sequence.
 * <p>
 * Supports two splash modes: interstitial ad (1) or app-open ad (2).
 * Handles consent gathering, ad loading and premium user bypass.
 * </p>
 *
 */
public abstract class SplashManagerTransAd extends AppCompatActivity {

    /** Default integer representing an unset or idle state. */
    public static final int STATE_IDLE = 0;

    /** Whether an interstitial ad is currently being loaded. */
    public boolean isAdLoading = false;

    /** The ad unit ID currently being loaded or already loaded. */
    public String loadedAdUnitId = "";

    /** The loaded interstitial ad instance, ready to be displayed. */
    public InterstitialAd interstitialAd;

    /** The ad unit ID configured for the splash screen ad. */
    public String splashAdUnitId = "";

    /** The splash mode type: 1 for interstitial, 2 for open-app. */
    public int splashAdOn = 1;

    /** Whether the splash ad load/show should be skipped and the next activity opened directly. */
    public boolean shouldSkipSplash = false;

    /** Flag indicating whether the splash screen advertisement is currently displayed. */
    protected boolean isSplashAdDisplayed = false;

    /** Timestamp recorded once consent is ready, passed to the app-open ad manager. */
    public long startTime = 0;

    /** Premium subscription status: 1 for premium user (ads disabled), 0 for free user. */
    public int premiumStatus = STATE_IDLE;

    /** Whether consent collection has finished and ads can be requested. */
    public boolean consentReady = false;

    /** Deferred action to execute once consent is ready: 0=none, 1=load splash ad, 2=open app ad. */
    public int pendingAction = STATE_IDLE;

    /**
     * Initializes activity state and loads the splash ad unit ID and mode from remote config.
     * Must be called via {@code super.onCreate()} in subclass overrides.
     *
     * @param savedInstanceState The saved instance state bundle, or {@code null} if fresh launch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The two resets below run before the config reads, so every launch of this splash starts
        // with a zero last-dismiss time and a zero show count in the interstitial manager.
        super.onCreate(savedInstanceState);

        InterstitialManagerTransTransAd.getInstance().lastDismissTime = STATE_IDLE;
        InterstitialManagerTransTransAd.getInstance().showCount = STATE_IDLE;

        // With test IDs the unit ID stays empty here, so loadSplashAd takes its "empty" branch and
        // copies splashAdUnitId into it before loading.
        if (DataManagerTransAd.getInstance().shouldUseTestIds()) {
            loadedAdUnitId = "";
        } else {
            loadedAdUnitId = DataManagerTransAd.getInstance().getConfigString("splash_adunit_id_", "");
        }
        splashAdOn = DataManagerTransAd.getInstance().getConfigInt(2, "ap_splash_ad_on");

        // This is only the launch-time value; loadSplashAd, showAppOpenOrNext and
        // showInterstitialAd each read the flag again before deciding, so a purchase made
        // meanwhile is honoured.
        premiumStatus = DataManagerTransAd.getInstance().readFlag("is_premium_usr_");
    }

    /**
     * Starts the one-time ad initialization task on a background thread.
     * Called once ads can be requested.
     */
    public final void startAdsInit() {
        // The flag lives on the application singleton, so initialization starts at most once per
        // process, however many splash instances are created.
        if (!AppManagerTransAd.getInstance().adInitialized) {
            AppManagerTransAd.getInstance().adInitialized = true;
            new Thread(new AdLoadTask(this, 2)).start();
        }
    }

    /**
     * Loads an interstitial ad for the splash screen flow.
     * Skipped if premium, already loading, ad already loaded, no ad unit ID, or splash type is not interstitial.
     */
    public final void loadInterstitialAd() {
        // A held ad blocks a new request, so a loaded ad is never replaced until it has been shown
        // or cleared.
        if (isDestroyed() || isFinishing() || isAdLoading || (premiumStatus != 0) || (interstitialAd != null)) {
            return;
        }
        // An empty unit ID, or any mode other than interstitial (1), means no request is made.
        if (loadedAdUnitId.isEmpty() || splashAdOn != 1) {
            return;
        }
        // Set before the asynchronous load, so the second call made from the consent callback
        // finds it true and returns instead of sending a duplicate request.
        isAdLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(AppManagerTransAd.getInstance(), loadedAdUnitId, adRequest, new SplashInterstitialLoadCallback(this));
    }

    /**
     * Loads all ad types (interstitial, open-app, native) based on remote config.
     * Falls back to opening the next activity if ads are disabled or premium.
     */
    public final void loadSplashAd() {
        // Cleared first so the consent callback cannot run this flow a second time.
        pendingAction = STATE_IDLE;
        // Ads are requested when no consent manager is configured, or when consent allows it;
        // otherwise loading is skipped but the show decision below still runs.
        if (!DataManagerTransAd.getInstance().hasConsentManager() || ConsentManagerTransAd.getInstance().canRequestAds()) {
            splashAdOn = DataManagerTransAd.getInstance().getConfigInt(2, "ap_splash_ad_on");
            premiumStatus = DataManagerTransAd.getInstance().readFlag("is_premium_usr_");
            if ((splashAdOn == 1) && (premiumStatus == 0)) {
                if (DataManagerTransAd.getInstance().shouldUseTestIds()) {
                    splashAdUnitId = "ca-app-pub-3940256099942544/1033173712";
                } else {
                    splashAdUnitId = DataManagerTransAd.getInstance().getConfigString("splash_adunit_id_", "");
                }
                if (loadedAdUnitId.isEmpty()) {
                    if (splashAdUnitId.isEmpty()) {
                        // Nothing to load: the show step below goes straight to the next activity.
                        shouldSkipSplash = true;
                    } else {
                        loadedAdUnitId = splashAdUnitId;
                        shouldSkipSplash = false;
                        loadInterstitialAd();
                    }
                } else {
                    // The configured unit changed, so the held ad is dropped; otherwise
                    // loadInterstitialAd would return early on the non-null ad.
                    if (!loadedAdUnitId.equals(splashAdUnitId)) {
                        interstitialAd = null;
                        loadedAdUnitId = splashAdUnitId;
                    }
                    shouldSkipSplash = false;
                    loadInterstitialAd();
                }
            }
            if (AppOpenManagerTransAd.getInstance() != null) {
                AppOpenManagerTransAd.getInstance().loadAd();
            }
            if (premiumStatus == 0) {
                NativeManagerTransTransAd.getInstance().refreshNativeCache();
            }
        }
        // This uses the mode and premium values last read: fresh values when consent allowed, or
        // the onCreate values when it did not.
        if ((splashAdOn == 1) && (premiumStatus == 0)) {
            if (shouldSkipSplash) {
                openNextActivityFromHere();
            } else {
                try {
                    // The load is asynchronous, so this usually finds no ad yet and falls back to
                    // the one-second polling in showInterstitialAd.
                    showInterstitialAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ((splashAdOn == 2) && (premiumStatus == 0)) {
            try {
                AppOpenManagerTransAd.getInstance().showAdWhenReady(this, startTime, new SplashAppOpenListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Premium users, and any mode other than 1 or 2 (for example 0), skip the ad.
            shouldSkipSplash = true;
            openNextActivityFromHere();
        }
    }

    /**
     * Displays the loaded interstitial ad full-screen, or polls every second until one is available.
     * Calls {@link #openNextActivityFromHere()} if the user is premium or after dismissal.
     */
    public final void showInterstitialAd() {
        // Read again at show time, so a user who turned premium since loading sees no ad.
        premiumStatus = DataManagerTransAd.getInstance().readFlag("is_premium_usr_");
        if (premiumStatus == 1) {
            openNextActivityFromHere();
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new SplashInterstitialContentCallback(this));
            interstitialAd.show(SplashManagerTransAd.this);
        } else {
            // The one-element array gives the polling runnable a flag it can set and see again on
            // later ticks.
            final boolean[] doneFlag = new boolean[1];
            doneFlag[0] = false;
            final Handler handler = new Handler();
            // The first check runs after 1 ms; SplashInterstitialWaitRunnable then repeats every
            // 1000 ms.
            handler.postDelayed(new SplashInterstitialWaitRunnable(this, handler, doneFlag), 1L);
        }
    }

    /**
     * Records the dismissal time and increments the interstitial show counter.
     * Increments by 2 if advanced click count exceeds 3, else by 1; then delegates frequency adjustment.
     */
    public static void recordAdClick(SplashManagerTransAd splashActivity) {
        // The interstitial manager uses this time as the last dismissal.
        InterstitialManagerTransTransAd.getInstance().lastDismissTime = System.currentTimeMillis();
        int advanced = DataManagerTransAd.getInstance().getConfigInt(4, "ap_advanced_ad_click_count");
        // The simple count is consulted only when the advanced count is 0. Example: advanced 0 and
        // simple 5 give 5, so showCount rises by 2; advanced 0 and simple 0 give 0, so it rises by
        // 1.
        if (advanced == 0) {
            int simple = DataManagerTransAd.getInstance().getConfigInt(0, "ap_simple_ad_click_count");
            if (simple > 0) {
                advanced = simple;
            }
        }
        if (advanced > 3) {
            InterstitialManagerTransTransAd.getInstance().showCount += 2;
        } else {
            InterstitialManagerTransTransAd.getInstance().showCount += 1;
        }
        InterstitialManagerTransTransAd.getInstance().adjustShowCount();
    }

    /**
     * Initializes the ads flow if consent is ready; otherwise defers via {@link #pendingAction}.
     */
    public void apiSuccessAdInit() {
        if (consentReady) {
            loadSplashAd();
        } else {
            // pendingAction 1 makes the consent callback run loadSplashAd later.
            pendingAction = 1;
        }
    }

    /**
     * Handles an API failure by initializing the ads flow in fallback mode.
     * Defers to consent readiness via {@link #pendingAction} if consent is not yet collected.
     */
    public void apiFailAdInit() {
        if (consentReady) {
            showAppOpenOrNext();
        } else {
            // pendingAction 2 makes the consent callback run showAppOpenOrNext later.
            pendingAction = 2;
        }
    }

    /**
     * Loads optional open-app and native ads, then displays an app-open ad if configured.
     * Premium users skip directly to the next activity.
     */
    public final void showAppOpenOrNext() {
        pendingAction = 0;
        if (!DataManagerTransAd.getInstance().hasConsentManager() || ConsentManagerTransAd.getInstance().canRequestAds()) {
            splashAdOn = DataManagerTransAd.getInstance().getConfigInt(2, "ap_splash_ad_on");
            premiumStatus = DataManagerTransAd.getInstance().readFlag("is_premium_usr_");
            if (premiumStatus == 0) {
                if (AppOpenManagerTransAd.getInstance() != null) {
                    AppOpenManagerTransAd.getInstance().loadAd();
                }
            }
            if (premiumStatus == 0) {
                NativeManagerTransTransAd.getInstance().refreshNativeCache();
            }
        }
        // Unlike loadSplashAd, this ignores splashAdOn and always tries the app-open ad for free
        // users.
        if (premiumStatus == 0) {
            try {
                AppOpenManagerTransAd.getInstance().showAdWhenReady(this, startTime, new SplashFallbackAppOpenListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            shouldSkipSplash = true;
            openNextActivityFromHere();
        }
    }

    /**
     * Requests consent information when a consent manager is configured; starts ad
     * initialization and interstitial loading once ads can be requested.
     */
    public void initConsentIfNecessary() {
        if (DataManagerTransAd.getInstance().hasConsentManager()) {
            final ConsentManagerTransAd consentManager = ConsentManagerTransAd.getInstance();
            ConsentManagerTransAd.OnConsentGatheringCompleteListener consentListener = new ConsentManagerTransAd.OnConsentGatheringCompleteListener() {
                @Override
                public void consentGatheringComplete(FormError formError) {
                    // This time is passed to showAdWhenReady as the start of the splash wait.
                    startTime = System.currentTimeMillis();
                    consentReady = true;
                    if (ConsentManagerTransAd.getInstance().canRequestAds()) {
                        startAdsInit();
                        loadInterstitialAd();
                    }
                    // Runs whichever API result arrived before consent finished; with no API
                    // result yet (pendingAction 0) nothing is started here.
                    if (pendingAction == 1) {
                        loadSplashAd();
                    } else if (pendingAction == 2) {
                        showAppOpenOrNext();
                    }
                }
            };
            WeakReference weakActivity = new WeakReference(SplashManagerTransAd.this);
            Activity activity = (Activity) weakActivity.get();
            // The consent request is only sent while the activity is still alive.
            if ((activity != null) && !activity.isFinishing() && !activity.isDestroyed()) {
                ConsentRequestParameters params;
                if (DataManagerTransAd.getInstance().getIsDebugBuild()) {
                    ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(activity);
                    debugSettingsBuilder.debugMode = 1;
                    ConsentDebugSettings debugSettings = debugSettingsBuilder.build();
                    ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder(6, false);
                    paramsBuilder.debugSettings = debugSettings;
                    params = new ConsentRequestParameters(paramsBuilder);
                } else {
                    ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder(6, false);
                    params = new ConsentRequestParameters(paramsBuilder);
                }

                // Both the update callback and the failure handler receive the same completion
                // listener.
                consentManager.consentInformation.requestConsentInfoUpdate(activity, params,
                        new ConsentUpdateCallback(21, activity, consentListener),
                        new NativeAdLoadHandler(consentListener, 4));
            }
            // Consent stored from an earlier session may already allow ads, so loading starts
            // without waiting for the callback. The adInitialized and isAdLoading guards stop the
            // callback's repeat calls from duplicating the work.
            if (ConsentManagerTransAd.getInstance().canRequestAds()) {
                startAdsInit();
                loadInterstitialAd();
            }
        } else {
            // Without a consent manager, consent counts as ready at once, so apiSuccessAdInit and
            // apiFailAdInit proceed without deferring.
            consentReady = true;
            startTime = System.currentTimeMillis();
            startAdsInit();
            loadInterstitialAd();
        }
    }

    /**
     * Processes the JSON config response from the ad initialization API call.
     * Stores the {@code ads_config} object and applies it to the data manager.
     *
     * @param response the raw JSON string returned by the config API.
     */
    public void initApiResponse(String response) {
        DataManagerTransAd dataManager = DataManagerTransAd.getInstance();
        try {
            JSONObject responseJson = new JSONObject(response);
            // isNull is true both when the key is missing and when it is JSON null; a non-object
            // value makes optJSONObject return null. In every such case the stored config is left
            // unchanged.
            if (!responseJson.isNull("ads_config")) {
                JSONObject adsConfig = responseJson.optJSONObject("ads_config");
                if (adsConfig != null) {
                    // The config is saved to preferences first, then applied. Malformed JSON is
                    // caught below, and then nothing is saved or applied.
                    dataManager.prefsEditor.putString("_ad_conf_", adsConfig.toString()).apply();
                    dataManager.loadAdConfig(adsConfig.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the activity is destroyed to release any interstitial ad resources.
     */
    @Override
    public final void onDestroy() {
        // Detaching the callback stops a pending show or dismissal from navigating after destroy.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
        super.onDestroy();
    }

    /**
     * Navigates to the next activity in the flow. Implemented by the concrete splash screen class.
     */
    public abstract void openNextActivityFromHere();

}
