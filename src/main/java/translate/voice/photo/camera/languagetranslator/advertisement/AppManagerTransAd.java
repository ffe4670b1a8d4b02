package translate.voice.photo.camera.languagetranslator.advertisement;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import android.app.Application;
import app.ContextInstaller;

/**
 * Application subclass that also observes the process lifecycle, so isAppInForeground follows
 * whether any activity is started.
 */
public class AppManagerTransAd
        extends Application
        implements DefaultLifecycleObserver {

    public static AppManagerTransAd instance;

    public boolean isAppInForeground = true;
    public boolean adInitialized = false;

    public static AppManagerTransAd getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs only after super has attached the base context.
        ContextInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before AppOpenManagerTransAd.initialize(), which reads getInstance() to
        // register its activity callbacks.
        instance = this;

        isAppInForeground = true;
        adInitialized = false;
        // The ads SDK starts on a background thread, and only if there is no consent manager or
        // consent already allows requests.
        if (!DataManagerTransAd.getInstance().hasConsentManager()
                || ConsentManagerTransAd.getInstance().canRequestAds()) {
            new Thread(new AdLoadTask(this, 3)).start();
        }

        // Initialize App Open ad manager at application level
        AppOpenManagerTransAd.initialize();

        // Observe the process lifecycle to get onStart/onStop callbacks
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        isAppInForeground = true;
        // Show App Open ad when app comes to the foreground
        AppOpenManagerTransAd appOpenManager = AppOpenManagerTransAd.getInstance();
        Activity currentActivity =
                appOpenManager.currentActivity != null ? (Activity) appOpenManager.currentActivity.get() : null;
        // Skip excluded activities and the case where other full-screen ads are showing
        if (appOpenManager.isAdAvailable() && currentActivity != null) {
            // An app open ad is never stacked on an excluded activity, a showing interstitial or a
            // showing rewarded ad.
            if (!UtilTransAd.excludedActivities.contains(currentActivity.getClass())
                    && !InterstitialManagerTransTransAd.getInstance().isShowing
                    && !RewardedManagerTransTransAd.getInstance().showing) {
                appOpenManager.showAdIfAvailable(currentActivity, new EmptyAdListener());
            }
        } else if (!appOpenManager.isShowing && !appOpenManager.isAdAvailable()) {
            // With no ad held, one is loaded for the next return to the foreground.
            appOpenManager.loadAd();
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // While this is false, showAdIfAvailable returns without showing.
        isAppInForeground = false;
    }
}
