/*
 * Lazily created singleton. Its constructor opens the "ad_data" preferences and parses the saved
 * config. Lookups by key or by screen then read this in-memory JSONObject and fall back to the
 * given defaults. The int flags are read from and written to the preferences directly. The plain
 * fields hold settings only in memory, so they start over at their defaults in each process.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide store of the ad settings TranslateApp makes, the ad config the splash API hands
 * over (saved under "_ad_conf_" and loaded again on the next start) and the int flags the ad code
 * reads (premium, rated from an ad), kept in the app's preferences.
 */
public class DataManagerTransAd {
    private static DataManagerTransAd instance;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Never null: a missing or unparsable saved string leaves an empty object, so every opt lookup
     * returns its default.
     */
    private JSONObject adConfig = new JSONObject();

    private boolean debug;
    private boolean testAds;
    private boolean consentManager;
    private boolean inAppSubscription;
    private int nativeRefreshSec;
    private int ourAdRefreshSec;
    /**
     * Starts at 1 until setMaxNativeCacheSize changes it; the other numeric settings start at 0.
     */
    private int maxNativeCacheSize = 1;
    private long interRetryDelay;
    private long interRetryThreshold;

    /**
     * Synchronized so that threads racing on the first call create only one instance.
     */
    public static synchronized DataManagerTransAd getInstance() {
        if (instance == null) {
            instance = new DataManagerTransAd();
        }
        return instance;
    }

    private DataManagerTransAd() {
        init();
    }

    /** Opens the running app's preferences and loads the ad config saved by an earlier start. */
    public void init() {
        // Depends on AppManagerTransAd.getInstance() returning a usable Context by the time the
        // singleton is first created.
        prefs = AppManagerTransAd.getInstance().getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // An absent key yields "{}", which parses to an empty config.
        loadAdConfig(prefs.getString("_ad_conf_", "{}"));
    }

    /**
     * Replaces the whole config. Invalid JSON resets it to empty instead of keeping the previous
     * config.
     */
    public void loadAdConfig(String json) {
        try {
            adConfig = new JSONObject(json);
        } catch (JSONException e) {
            adConfig = new JSONObject();
        }
    }

    /**
     * The default comes first here. optInt also converts numeric strings, for example {"x":"5"}
     * with getConfigInt(0, "x") gives 5, and a missing or non-numeric value gives defaultValue.
     */
    public int getConfigInt(int defaultValue, String key) {
        return adConfig.optInt(key, defaultValue);
    }

    /**
     * Here the default comes second, unlike getConfigInt.
     */
    public String getConfigString(String key, String defaultValue) {
        return adConfig.optString(key, defaultValue);
    }

    /** The config entry of one screen (native_unit_id, banner_unit_id, design_type, rate_show), or null. */
    public JSONObject getScreenConfig(String screenName) {
        return adConfig.optJSONObject(screenName);
    }

    /**
     * A key never written reads as 0, so a fresh install counts as neither premium nor rated.
     */
    public int readFlag(String key) {
        return prefs.getInt(key, 0);
    }

    public int isPremiumUser() {
        return readFlag(ConstantsTransAd.IS_PREMIUM_USR);
    }

    public void setPremiumUser(int premium) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate readFlag already sees the new value.
        prefsEditor.putInt(ConstantsTransAd.IS_PREMIUM_USR, premium).apply();
    }

    public int isUserRatedFromAd() {
        return readFlag("rate_from_ad");
    }

    public void setIsUserRatedFromAd() {
        prefsEditor.putInt("rate_from_ad", 1).apply();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean getIsDebugBuild() {
        return debug;
    }

    public void setTestAds(boolean testAds) {
        this.testAds = testAds;
    }

    public boolean shouldUseTestIds() {
        return testAds;
    }

    public void setConsentManager(boolean consentManager) {
        this.consentManager = consentManager;
    }

    public boolean hasConsentManager() {
        return consentManager;
    }

    public void setInAppSubscription(boolean inAppSubscription) {
        this.inAppSubscription = inAppSubscription;
    }

    public boolean hasInAppSubscription() {
        return inAppSubscription;
    }

    public void setNativeRefreshSec(int seconds) {
        nativeRefreshSec = seconds;
    }

    public int getNativeRefreshSec() {
        return nativeRefreshSec;
    }

    public void setOurAdRefreshSec(int seconds) {
        ourAdRefreshSec = seconds;
    }

    public int getOurAdRefreshSec() {
        return ourAdRefreshSec;
    }

    public void setMaxNativeCacheSize(int size) {
        maxNativeCacheSize = size;
    }

    public int getMaxNativeCacheSize() {
        return maxNativeCacheSize;
    }

    /**
     * Held in milliseconds; the test expects 3600 for its 3.6 s retry.
     */
    public void setInterRetryDelay(int delay) {
        interRetryDelay = delay;
    }

    public long getInterRetryDelay() {
        return interRetryDelay;
    }

    public void setInterRetryThreshold(long threshold) {
        interRetryThreshold = threshold;
    }

    public long getInterRetryThreshold() {
        return interRetryThreshold;
    }
}
