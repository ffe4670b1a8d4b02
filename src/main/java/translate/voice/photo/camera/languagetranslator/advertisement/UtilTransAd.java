package translate.voice.photo.camera.languagetranslator.advertisement;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

/**
 * Utility class for ad-related helper operations.
 * <p>
 * Provides rate-app navigation, network connectivity checks, ad impression logging,
 * analytics event reporting, excluded activity configuration, and
 * ad resource cleanup.
 * </p>
 */
public class UtilTransAd {

    /** Set of activity classes registered via {@link #setExcludedActivities(Set)}. */
    public static final HashSet<Class<?>> excludedActivities = new HashSet<>();

    /**
     * Opens the app's Google Play Store page for the user to leave a rating.
     * Logs an analytics event and records that the user came from an ad rate action.
     *
     * @param screenName descriptive name of the screen triggering the rate request for analytics.
     */
    public static void rateApp(String screenName) {
        // Debug builds skip the store and analytics but still record rate_from_ad.
        if (!DataManagerTransAd.getInstance().getIsDebugBuild()) {
            boolean storeOpened;
            try {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                // Opening the store fails when no app handles the market scheme; the exception is
                // caught and the fail event is logged instead.
                marketIntent.setData(Uri.parse("market://details?id=" + AppManagerTransAd.getInstance().getPackageName()));
                // Needed because the activity is started from the application context, not from an
                // activity.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppManagerTransAd.getInstance().startActivity(marketIntent);
                storeOpened = true;
            } catch (Exception e) {
                storeOpened = false;
            }
            // A null or empty name is replaced, so the event always carries a screen_name.
            if ((screenName == null) || screenName.isEmpty()) {
                screenName = "default_screen";
            }
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString("screen_name", screenName);
            if (storeOpened) {
                DataManagerTransAd.getInstance().prefsEditor.putInt("rate_from_ad", 1).apply();
                if (!DataManagerTransAd.getInstance().getIsDebugBuild()) {
                    FirebaseAnalytics.getInstance(AppManagerTransAd.getInstance()).logEvent("click_ratereview_ad", analyticsBundle);
                }
            } else if (!DataManagerTransAd.getInstance().getIsDebugBuild()) {
                FirebaseAnalytics.getInstance(AppManagerTransAd.getInstance()).logEvent("fail_ratereview_ad", analyticsBundle);
            }
        } else {
            DataManagerTransAd.getInstance().prefsEditor.putInt("rate_from_ad", 1).apply();
        }
    }

    /**
     * Checks whether the device has an active network connection (Wi-Fi, Cellular, or Ethernet).
     *
     * @return {@code true} if an active network with suitable transport is available; {@code false} otherwise.
     */
    public static boolean isNetworkAvailable() {
        // Returns false when anything throws. Only Wi-Fi, cellular or Ethernet transports count; a
        // connected network without one of them reads as offline.
        boolean connected = false;
        try {
            Context ctx = AppManagerTransAd.getInstance().getApplicationContext();
            if (ctx == null) return false;
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            Network net = cm.getActiveNetwork();
            // No active network gives null capabilities, which leaves the result false.
            NetworkCapabilities caps = cm.getNetworkCapabilities(net);
            if (caps != null) {
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    connected = true;
                }
            }
        } catch (Exception ignored) {
        }
        return connected;
    }

    /**
     * Logs an ad impression revenue event to Firebase Analytics.
     * Only sent when the debugging build is disabled and the remote config flag is set.
     *
     * @param adValue      the revenue data from the ad.
     * @param adFormatName a human-readable label for the ad format
     */
    public static void logAdImpression(AdValue adValue, String adFormatName) {
        if (!DataManagerTransAd.getInstance().getIsDebugBuild()) {
            // The event is sent only when this config value is exactly 1.
            if (DataManagerTransAd.getInstance().getConfigInt(1, "ap_send_ad_imp_event") == 1) {
                // The ad value is in micros. Example: 1,500,000 micros give 1.5 in the currency
                // code sent with it.
                double value = adValue.getValueMicros() / 1000000.0d;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.AD_PLATFORM, "AdMob");
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, adValue.getCurrencyCode());
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
                bundle.putString(FirebaseAnalytics.Param.AD_FORMAT, adFormatName);
                FirebaseAnalytics.getInstance(AppManagerTransAd.getInstance()).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle);
            }
        }
    }

    /**
     * Logs a custom analytics event to Firebase Analytics with no parameters.
     * Only sent in production builds.
     *
     * @param eventName the event name to log.
     */
    public static void logEvent(String eventName) {
        if (!DataManagerTransAd.getInstance().getIsDebugBuild()) {
            // The event carries no parameters.
            FirebaseAnalytics.getInstance(AppManagerTransAd.getInstance()).logEvent(eventName, null);
        }
    }

    /**
     * Cleans up ad resources across all ad managers (interstitial, native, app-open, rewarded).
     * Clears all cached ads, removes listeners, and calls destroy on native ads.
     */
    public static void releaseAllAdResources() {
        // Each ad's listeners are detached before its reference is dropped, so a released ad
        // cannot report paid events or screen changes.
        InterstitialManagerTransTransAd interstitialManager = InterstitialManagerTransTransAd.getInstance();
        if (interstitialManager.loadedAd != null) {
            interstitialManager.loadedAd.setOnPaidEventListener(null);
            interstitialManager.loadedAd.setFullScreenContentCallback(null);
            interstitialManager.loadedAd = null;
        }
        if (interstitialManager.fallbackAd != null) {
            interstitialManager.fallbackAd.setOnPaidEventListener(null);
            interstitialManager.fallbackAd.setFullScreenContentCallback(null);
            interstitialManager.fallbackAd = null;
        }
        NativeManagerTransTransAd nativeManager = NativeManagerTransTransAd.getInstance();
        // The cache is drained under the manager's lock. Every polled native ad is destroyed, and
        // the loop ends only when the cache is empty.
        synchronized (nativeManager) {
            while (!nativeManager.adCache.isEmpty()) {
                NativeAd nativeAd = nativeManager.adCache.poll();
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
            }
        }
        AppOpenManagerTransAd appOpenManager = AppOpenManagerTransAd.getInstance();
        if (appOpenManager.appOpenAd != null) {
            appOpenManager.appOpenAd.setFullScreenContentCallback(null);
            appOpenManager.appOpenAd.setOnPaidEventListener(null);
            appOpenManager.appOpenAd = null;
        }
        RewardedManagerTransTransAd rewardedManager = RewardedManagerTransTransAd.getInstance();
        if (rewardedManager.rewardedAd != null) {
            rewardedManager.rewardedAd.setFullScreenContentCallback(null);
            rewardedManager.rewardedAd.setOnPaidEventListener(null);
            rewardedManager.rewardedAd = null;
        }
    }

    /**
     * Replaces the set of excluded activity classes with the given ones.
     *
     * @param activities the set of activity classes to exclude.
     */
    public static void setExcludedActivities(Set<Class<?>> activities) {
        // The set is replaced, not merged. It is cleared first, so a null argument leaves it empty
        // when addAll throws.
        excludedActivities.clear();
        excludedActivities.addAll(activities);
    }

}
