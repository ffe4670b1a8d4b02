/*
 * Keeps one shared interstitial for the app and shows it under a frequency cap. loadGlobalInterAd
 * preloads the ad into loadedAd when a unit id is configured, consent allows requests and the user
 * is not premium. showGlobalInterAd first tests a cap built from remote config counts and wait
 * times, using showCount and lastDismissTime. When no preloaded ad is ready, it loads a fallback
 * unit on demand behind a loading dialog. Dismiss and show-failure callbacks drop the ad and start
 * the next preload, and the intro and load callback classes update the same public fields.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatActivity;

public class InterstitialManagerTransTransAd extends BaseManagerTransAd {
    /**
     * Lazy holder: the instance is built when getInstance first touches this class, and class
     * initialization runs once, so every caller gets the same manager.
     */
    public static class Holder {
        public static final InterstitialManagerTransTransAd instance;

        static {
            InterstitialManagerTransTransAd manager = new InterstitialManagerTransTransAd();
            // Starts empty rather than null; loadGlobalInterAd overwrites it before testing
            // isEmpty.
            manager.adUnitId = "";
            manager.isLoading = false;
            manager.isFallbackLoading = false;
            manager.isShowing = false;
            manager.lastLoadFailTime = 0;
            manager.lastDismissTime = 0;
            manager.showCount = 0;
            manager.retryStartTime = 0;
            manager.isRetrying = false;
            instance = manager;
        }
    }

    /**
     * Preloaded ad ready to show. Null lets loadGlobalInterAd start a load and sends
     * showGlobalInterAd down the fallback path.
     */
    public InterstitialAd loadedAd;
    public String adUnitId;
    public boolean isLoading;
    public boolean isFallbackLoading;
    public boolean isShowing;
    /**
     * Set on each failed preload and reset to 0 on success by the retry load callback.
     */
    public long lastLoadFailTime;
    /**
     * Wall-clock millis of the last dismissal; 0 means none yet, and the cap checks then skip
     * their time test.
     */
    public long lastDismissTime;
    /**
     * Read modulo the configured click counts: a show passes the count rule only on a multiple of
     * the count, and each skipped call adds one.
     */
    public long showCount;
    /**
     * Read with isRetrying by the retry load callback to decide whether another retry is
     * scheduled.
     */
    public long retryStartTime;
    public boolean isRetrying;
    /**
     * Ad loaded through the fallback unit at show time; the show load callback clears it after the
     * ad closes or fails.
     */
    public InterstitialAd fallbackAd;

    public static InterstitialManagerTransTransAd getInstance() {
        return Holder.instance;
    }

    /**
     * Moves showCount one step toward the next allowed show, only when showCount is nonzero and
     * app_click_increase_count is 1. The advanced count wins whenever it is above zero. Example
     * with count 4: showCount 3 becomes 4, so the next show call passes the cap; showCount 2
     * becomes 3 and still needs one skipped call; showCount 4 stays.
     */
    public final void adjustShowCount() {
        if (showCount == 0) return;
        if (DataManagerTransAd.getInstance().getConfigInt(0, "app_click_increase_count") != 1) return;
        int advancedCount = DataManagerTransAd.getInstance().getConfigInt(4, "ap_advanced_ad_click_count");
        int simpleCount = DataManagerTransAd.getInstance().getConfigInt(0, "ap_simple_ad_click_count");
        if (advancedCount > 0) {
            if (showCount % advancedCount != 0) showCount++;
        } else if (simpleCount > 0) {
            if (showCount % simpleCount != 0) showCount++;
        }
    }

    /**
     * Re-reads the unit id on every call. It posts a load to the main looper only when the id is
     * set, no ad is held, no load is running, consent allows requests and the premium flag is not
     * 1; otherwise it returns silently.
     */
    public void loadGlobalInterAd() {
        if (DataManagerTransAd.getInstance().shouldUseTestIds()) {
            adUnitId = "ca-app-pub-3940256099942544/1033173712";
        } else {
            adUnitId = DataManagerTransAd.getInstance().getConfigString("interstitial_adunit_id_", "");
        }

        if (!adUnitId.isEmpty() && loadedAd == null) {
            if (!isLoading) {
                if (DataManagerTransAd.getInstance().hasConsentManager() && !ConsentManagerTransAd.getInstance().canRequestAds()) {
                    return;
                }
                if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
                    return;
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new AdLoadTask(this, 0));
            }
        }
    }

    /**
     * Checks run in order: a live activity, the premium flag, the frequency cap, the app in the
     * foreground, then whether an ad is ready. The first check that fails reports a status and
     * returns without showing.
     */
    public void showGlobalInterAd(final AppCompatActivity activity, AdListenerTransAd adListener) {
        final WeakReference<AdListenerTransAd> listenerRef = new WeakReference<>(adListener);
        final AdListenerTransAd listener = listenerRef.get();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
                if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_FAILED);
                return;
            }
            int simpleCount = DataManagerTransAd.getInstance().getConfigInt(0, "ap_simple_ad_click_count");
            int simpleWaitTime = DataManagerTransAd.getInstance().getConfigInt(20, "ap_simple_ad_click_time_sec");
            int advancedCount = DataManagerTransAd.getInstance().getConfigInt(4, "ap_advanced_ad_click_count");
            int advancedWaitTime = DataManagerTransAd.getInstance().getConfigInt(5, "ap_advanced_ad_click_time_sec");

            // Frequency capping: skip this show until the click count or wait time allows it
            if (advancedWaitTime == 0) {
                // With the advanced wait time at 0, the simple settings decide: a simple count of
                // 0 means time-only capping, any other count means count-only capping.
                if (simpleCount == 0) {
                    // Time-only: a call within simpleWaitTime seconds (default 20) of the last
                    // dismissal is skipped; before any dismissal nothing is skipped.
                    if (lastDismissTime != 0) {
                        long diffMs = System.currentTimeMillis() - lastDismissTime;
                        long diffSec = TimeUnit.MILLISECONDS.toSeconds(diffMs);
                        if (diffSec < simpleWaitTime) {
                            showCount++;
                            if (listener != null) listener.onAdStatus(5);
                            return;
                        }
                    }
                } else if (showCount % simpleCount != 0) {
                    // Example with simple count 3: a call finding showCount 4 is skipped and
                    // leaves 5, the next leaves 6, and the one after that finds 6 and goes on.
                    showCount++;
                    if (listener != null) listener.onAdStatus(5);
                    return;
                }
            } else {
                // Advanced mode: if more than advancedWaitTime seconds (default 5) have passed
                // since the last dismissal, showCount resets to 0 and the call goes through;
                // within that gap the count rule applies.
                if (lastDismissTime != 0) {
                    long diffMs = System.currentTimeMillis() - lastDismissTime;
                    long diffSec = TimeUnit.MILLISECONDS.toSeconds(diffMs);
                    if (diffSec > advancedWaitTime) {
                        showCount = 0;
                    } else if (showCount % advancedCount != 0) {
                        // Example with count 4: after a dismissal leaves showCount at 1, calls
                        // inside the gap find 1, 2 and 3 and are skipped, and the call that finds
                        // 4 shows.
                        showCount++;
                        if (listener != null) listener.onAdStatus(5);
                        return;
                    }
                } else if (showCount % advancedCount != 0) {
                    showCount++;
                    if (listener != null) listener.onAdStatus(5);
                    return;
                }
            }

            // Past the cap, nothing is shown while the app is in the background, and showCount is
            // left unchanged.
            if (!AppManagerTransAd.getInstance().isAppInForeground) {
                if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_NULL);
                return;
            }

            // Callbacks are attached just before show, so this show's outcome reaches this call's
            // listener.
            if (loadedAd != null) {
                loadedAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        UtilTransAd.logAdImpression(adValue, "Interstitial");
                    }
                });

                loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The dismissal time and the raised showCount feed the next cap check.
                        isShowing = false;
                        lastDismissTime = System.currentTimeMillis();
                        showCount++;
                        loadedAd.setOnPaidEventListener(null);
                        loadedAd.setFullScreenContentCallback(null);
                        // loadedAd must be null before loadGlobalInterAd runs, or it would not
                        // start the next preload.
                        loadedAd = null;
                        loadGlobalInterAd();
                        if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_DONE);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show leaves lastDismissTime and showCount untouched, so the cap
                        // does not count it.
                        isShowing = false;
                        loadedAd.setOnPaidEventListener(null);
                        loadedAd.setFullScreenContentCallback(null);
                        loadedAd = null;
                        loadGlobalInterAd();
                        if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_SHOW_FAILED);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowing = true;
                    }
                });

                // Cleared so a stale loading flag cannot block a later loadGlobalInterAd call.
                isLoading = false;
                loadedAd.show(activity);
            } else {
                // No preloaded ad: the fallback unit is loaded now, a loading dialog covers the
                // activity, and isFallbackLoading marks the load as running.
                String fallbackUnitId = "";

                if (DataManagerTransAd.getInstance().shouldUseTestIds()) {
                    fallbackUnitId = "ca-app-pub-3940256099942544/1033173712";
                } else {
                    fallbackUnitId = DataManagerTransAd.getInstance().getConfigString("fallback_inter_adunit_id_", "");
                }

                if (!fallbackUnitId.isEmpty()) {
                    // The dialog and load start only on a live activity while the app is in the
                    // foreground; any other state reports failure.
                    if (AppManagerTransAd.getInstance().isAppInForeground && !activity.isDestroyed() && !activity.isFinishing()) {
                        if (!DataManagerTransAd.getInstance().hasConsentManager() || ConsentManagerTransAd.getInstance().canRequestAds()) {
                            showLoadingDialog(activity);
                            isFallbackLoading = true;
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(new InterstitialLoadTask(this, activity, fallbackUnitId, listener));
                        } else {
                            // Consent does not allow a request, so nothing can be shown.
                            if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_FAILED);
                        }
                    } else {
                        if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_FAILED);
                    }
                } else {
                    // Without a fallback unit, a regular preload starts for a later call and this
                    // call reports failure.
                    loadGlobalInterAd();
                    if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_FAILED);
                }
            }
        } else {
            // Null, finishing or destroyed activity: nothing is loaded or shown.
            if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_NULL);
        }
    }
}
