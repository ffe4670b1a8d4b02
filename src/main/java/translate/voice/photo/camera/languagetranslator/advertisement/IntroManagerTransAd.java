/*
 * Shows the intro interstitial behind a full-screen cover dialog that cannot be cancelled.
 * showIntroInterAd opens the dialog and starts an ad load whose callback only stores the result in
 * interAd or sets adLoadFailed. It then schedules IntroAdCheckTaskTransAd, which polls every
 * second until the check is marked finished or the activity goes away. The single shared instance
 * holds this state, so each new call resets adLoadFailed and replaces the dialog. dismissDialog is
 * the common exit used by the check task and the full-screen callback.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

import androidx.appcompat.app.AppCompatActivity;
import translate.voice.photo.camera.languagetranslator.R;

public class IntroManagerTransAd {
    public InterstitialAd interAd;
    /**
     * Cover dialog of the current intro attempt; only dismissDialog sets it to null, after closing
     * a dialog that was showing.
     */
    public Dialog dialog;
    public long dialogStartTime;
    /**
     * True after the current load failed, false while loading or once loaded; reset at the start
     * of each call.
     */
    public boolean adLoadFailed;

    /**
     * Static so that code holding only the manager can close the dialog. The field is cleared only
     * when the dialog was showing, and any exception thrown while dismissing is swallowed.
     */
    public static void dismissDialog(IntroManagerTransAd manager) {
        try {
            Dialog current = manager.dialog;
            if (current != null && current.isShowing()) {
                manager.dialog.dismiss();
                manager.dialog = null;
            }
        } catch (Exception e) {
            // Failures while dismissing are ignored
        }
    }

    public static IntroManagerTransAd getInstance() {
        return Holder.instance;
    }

    /**
     * Lazy holder: class initialization runs once, on the first getInstance call.
     */
    public static class Holder {
        public static final IntroManagerTransAd instance;

        static {
            IntroManagerTransAd manager = new IntroManagerTransAd();
            manager.adLoadFailed = false;
            manager.dialogStartTime = 0;
            instance = manager;
        }
    }

    /**
     * Detaches listeners before dropping the ad so its callbacks no longer reach this manager;
     * does nothing when no ad is held.
     */
    public void releaseIntroAd() {
        if (interAd != null) {
            interAd.setOnPaidEventListener(null);
            interAd.setFullScreenContentCallback(null);
            interAd = null;
        }
    }

    /**
     * Returns early with AD_STATUS_NULL for a dead activity or when consent forbids requests, and
     * with AD_STATUS_DONE for premium users, showing no ad. Otherwise the listener hears later
     * from the check task or the full-screen callback.
     */
    public void showIntroInterAd(AppCompatActivity activity, AdListenerTransAd adListener) {
        final WeakReference<AdListenerTransAd> listenerRef = new WeakReference<>(adListener);
        final AdListenerTransAd listener = listenerRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (listener != null) {
                listener.onAdStatus(ConstantsTransAd.AD_STATUS_NULL);
            }
            return;
        }
        Log.e("dkbbndf", "111");

        String adUnitId = "";
        if (DataManagerTransAd.getInstance().shouldUseTestIds()) {
            adUnitId = "ca-app-pub-3940256099942544/1033173712";
        } else {
            adUnitId = DataManagerTransAd.getInstance().getConfigString("intro_inter_adunit_id_", "");
        }

        if (DataManagerTransAd.getInstance().hasConsentManager() && !ConsentManagerTransAd.getInstance().canRequestAds()) {
            if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_NULL);
            return;
        }
        Log.e("dkbbndf", "222");

        if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
            if (listener != null) listener.onAdStatus(ConstantsTransAd.AD_STATUS_DONE);
            return;
        }
        Log.e("dkbbndf", "333");

        // The start time and failure flag are reset per call so that state from an earlier intro
        // attempt does not carry over.
        dialogStartTime = System.currentTimeMillis();
        adLoadFailed = false;
        dialog = new Dialog(activity);
        int dialogLayout = R.layout.ap_dialog_bottom_sheet_trans;
        View view = LayoutInflater.from(activity).inflate(dialogLayout, new FrameLayout(activity), false);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            int contentColor = ContextCompat.getColor(activity, R.color.bg_color);
            Drawable background = new ColorDrawable(contentColor);
            window.setBackgroundDrawable(background);
        }

        // Checked again after building the dialog; if the activity went away, nothing is shown or
        // loaded and the listener is never called.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (!dialog.isShowing()) dialog.show();
            if (window != null) {
                // MATCH_PARENT on both sides, so the dialog covers the screen.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }

            Log.e("dkbbndf", "444--" + adUnitId + "::" + dialogStartTime);
            AdRequest request = new AdRequest.Builder().build();
            // The load uses the shared app manager object as its context, not the activity. The
            // callback only records the result, and the polling task does the showing.
            InterstitialAd.load(AppManagerTransAd.getInstance(), adUnitId, request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError error) {
                    Log.e("dkbbndf", "onAdFailedToLoad--");
                    adLoadFailed = true;
                    interAd = null;
                }
                @Override
                public void onAdLoaded(@androidx.annotation.NonNull InterstitialAd ad) {
                    Log.e("dkbbndf", "onAdLoaded--");
                    interAd = ad;
                    adLoadFailed = false;
                }
            });
            // A one-element array lets the check task and the runnables it posts share and set the
            // finished flag.
            final boolean[] adCheckFinished = new boolean[]{false};
            // A Handler built without a looper binds to the calling thread's looper, so this must
            // run on a thread that has one, such as the main thread.
            final Handler handler = new Handler();
            // The first check runs after 1 ms, and the task then reschedules itself every second.
            handler.postDelayed(new IntroAdCheckTaskTransAd(this, activity, handler, adCheckFinished, listener), 1L);
        }
    }
}
