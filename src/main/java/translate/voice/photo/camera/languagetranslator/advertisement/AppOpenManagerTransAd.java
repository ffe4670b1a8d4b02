/*
 * Loads, caches and shows a single app open ad as a process-wide singleton, and tracks the started
 * activity so the ad can be shown over it. initialize registers the manager for activity lifecycle
 * events and must run after the application has set its own instance. loadAd fetches the ad
 * asynchronously and stamps the load time, isAdAvailable treats an ad as usable for four hours,
 * and showAdIfAvailable shows it, then drops the ad and preloads the next once it is dismissed or
 * fails to show. showAdWhenReady serves the splash screen: it shows at once when it can and
 * otherwise polls each second until a shared flag ends the wait. Premium status blocks both
 * loading and showing, and missing ad consent blocks loading.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;

public class AppOpenManagerTransAd extends BaseManagerTransAd
        implements Application.ActivityLifecycleCallbacks {

    /**
     * Set once by initialize and null until then, so getInstance callers need initialize to have
     * run first.
     */
    public static AppOpenManagerTransAd instance;

    /**
     * Set before AppOpenAd.load and cleared in both load callbacks, so overlapping loadAd calls
     * return early.
     */
    public boolean isLoading;
    /**
     * True from just before show() until dismissal or a show failure; while it is set,
     * showAdIfAvailable returns and onActivityStarted keeps the tracked activity.
     */
    public boolean isShowing;
    /**
     * Wall-clock time of the last successful load, which isAdAvailable uses for its four-hour age
     * limit.
     */
    public long loadTimeMillis;
    /**
     * Set when a load fails, and cleared on a successful load and at the start of a
     * showAdWhenReady wait.
     */
    public boolean loadFailed;
    public AppOpenAd appOpenAd;
    /**
     * Held weakly so a tracked activity can still be collected; it is set in onActivityStarted and
     * cleared when that same activity stops.
     */
    public WeakReference currentActivity;

    public static AppOpenManagerTransAd getInstance() {
        return instance;
    }

    public static void initialize() {
        // Creating the manager only once keeps a single set of lifecycle callbacks registered,
        // however often initialize is called.
        if (instance == null) {
            // AppManagerTransAd sets its instance in onCreate before calling initialize; any
            // earlier call would get null here.
            Application application = AppManagerTransAd.getInstance();
            AppOpenManagerTransAd appOpenManager = new AppOpenManagerTransAd();
            appOpenManager.isLoading = false;
            appOpenManager.isShowing = false;
            appOpenManager.loadTimeMillis = 0;
            appOpenManager.loadFailed = false;
            application.registerActivityLifecycleCallbacks(appOpenManager);
            instance = appOpenManager;
        }
    }

    public final void showAdWhenReady(SplashManagerTransAd activity, long startTime, AdListenerTransAd adListener) {
        final AdListenerTransAd callback = (AdListenerTransAd) new WeakReference(adListener).get();
        Application application = activity.getApplication();
        if (!(application instanceof AppManagerTransAd)) {
            if (callback != null) {
                callback.onAdStatus(ConstantsTransAd.AD_STATUS_NULL);
            }
        } else if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
            if (callback != null) {
                callback.onAdStatus(ConstantsTransAd.AD_STATUS_DONE);
            }
        } else {
            if ((this.appOpenAd == null ? false : isAdAvailable())) {
                showAdIfAvailable(activity, adListener);
            } else {
                this.loadFailed = false;
                // A one-element array lets the polling runnable and the AppOpenTimeoutTask it is
                // handed share a flag that either can change.
                boolean[] finishedFlag = {false};
                // A Handler created with no argument binds to the calling thread's looper, so the
                // thread must have one.
                Handler handler = new Handler();
                // Re-checks every second until finishedFlag is set or the activity is gone
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        boolean destroyed = activity.isDestroyed();
                        if (!destroyed && !activity.isFinishing()) {
                            Looper looper = Looper.getMainLooper();
                            // Here this is the polling runnable itself, which is handed to the
                            // task along with the handler and the flag; a new task is posted to
                            // the main looper on every tick.
                            new Handler(looper).post(new AppOpenTimeoutTask(this, activity, handler, finishedFlag, callback, startTime, adListener));
                            if (!finishedFlag[0]) {
                                // The check reschedules itself one second later for as long as the
                                // wait is not marked finished; the first tick runs after 1 ms.
                                handler.postDelayed(this, 1000L);
                            }
                            return;
                        }
                        // Once the activity is destroyed or finishing, polling stops, the flag is
                        // set and the listener gets NULL.
                        handler.removeCallbacks(this);
                        finishedFlag[0] = true;
                        if (callback != null) {
                            callback.onAdStatus(ConstantsTransAd.AD_STATUS_NULL);
                        }
                    }
                }, 1L);
            }
        }
    }

    public final boolean isAdAvailable() {
        // Example: an ad loaded at 10,000 ms stays available while the current time minus 10,000
        // is under 14,400,000 ms, which is four hours. A null ad is never available.
        return appOpenAd != null &&
                (new Date().getTime() - loadTimeMillis) < (4L * DateUtils.HOUR_IN_MILLIS);
    }

    public final void loadAd() {
        String adId;
        // The fixed id is used when test ids are requested; otherwise the id comes from config,
        // and an empty id turns loading off.
        if (DataManagerTransAd.getInstance().shouldUseTestIds()) {
            adId = "ca-app-pub-3940256099942544/9257395921";
        } else {
            adId = DataManagerTransAd.getInstance().getConfigString("appopener_adunit_id_", "");
        }
        // Returns early when there is no id, a load is in flight or a fresh ad is already held, so
        // at most one request runs at a time.
        if (adId.isEmpty() || isLoading || isAdAvailable()) {
            return;
        }

        // Don't load if ads cannot be requested (consent not obtained)
        if (DataManagerTransAd.getInstance().hasConsentManager()
                && !ConsentManagerTransAd.getInstance().canRequestAds()) {
            return;
        }

        // Don't load if premium
        if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
            return;
        }

        // Set before the asynchronous call so that a repeat loadAd made before a callback arrives
        // returns at the check above.
        isLoading = true;

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                AppManagerTransAd.getInstance(),
                adId,
                request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoading = false;
                        loadTimeMillis = new Date().getTime();
                        loadFailed = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoading = false;
                        loadFailed = true;
                    }
                }
        );
    }

    public final void showAdIfAvailable(Activity activity, final AdListenerTransAd adListener) {
        // Returns without calling the listener while an ad is showing or the app is in the
        // background.
        if (isShowing || !AppManagerTransAd.getInstance().isAppInForeground) {
            return;
        }

        final AdListenerTransAd callback = (AdListenerTransAd) new WeakReference(adListener).get();

        // Don't show if premium
        if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
            if (callback != null) {
                callback.onAdStatus(ConstantsTransAd.AD_STATUS_DONE);
            }
            return;
        }

        // With an expired or missing ad, the listener hears NULL and a load starts for the next
        // time.
        if (!isAdAvailable()) {
            if (callback != null) {
                callback.onAdStatus(ConstantsTransAd.AD_STATUS_NULL);
            }
            loadAd();
            return;
        }

        // Revenue
        appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public final void onPaidEvent(AdValue adValue) {
                UtilTransAd.logAdImpression(adValue, "AppOpen");
            }
        });

        // Full screen callback
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Listeners are detached and the ad is dropped because an app open ad is shown
                // once; the next one comes from the loadAd call below.
                appOpenAd.setFullScreenContentCallback(null);
                appOpenAd.setOnPaidEventListener(null);
                appOpenAd = null;
                isShowing = false;

                // When this config value is 1, a dismissal can count toward interstitial pacing.
                // Example: with the second value at 4 and showCount at 8, 8 % 4 is 0, so
                // lastDismissTime becomes now and showCount becomes 9. With showCount at 9,
                // nothing changes.
                if (DataManagerTransAd.getInstance().getConfigInt(0, "app_openopen_increase_count") == 1) {
                    int advancedCount = DataManagerTransAd.getInstance().getConfigInt(4, "ap_advanced_ad_click_count");
                    if (InterstitialManagerTransTransAd.getInstance().showCount % advancedCount == 0) {
                        InterstitialManagerTransTransAd.getInstance().lastDismissTime = System.currentTimeMillis();
                        InterstitialManagerTransTransAd.getInstance().showCount++;
                    }
                }

                if (callback != null) {
                    callback.onAdStatus(ConstantsTransAd.AD_STATUS_DONE);
                }

                // Preload the next App Open ad
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd.setFullScreenContentCallback(null);
                appOpenAd.setOnPaidEventListener(null);
                appOpenAd = null;
                isShowing = false;

                if (callback != null) {
                    callback.onAdStatus(ConstantsTransAd.AD_STATUS_NULL);
                }
                loadAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isShowing = true;
            }
        });

        // Set before show() and not only in onAdShowedFullScreenContent, so a call or an activity
        // start during the gap already sees the ad as showing.
        isShowing = true;
        appOpenAd.show(activity);
    }

    // Application.ActivityLifecycleCallbacks

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is up, a newly started activity does not replace the tracked one.
        if (!isShowing) {
            currentActivity = new WeakReference(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        Reference reference = currentActivity;
        // Cleared only when the stopped activity is the tracked one, so a late stop of an older
        // activity leaves a newer reference in place.
        if (reference != null && reference.get() == activity) {
            currentActivity.clear();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
