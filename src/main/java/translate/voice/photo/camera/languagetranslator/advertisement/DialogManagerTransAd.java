/*
 * DialogFragment that inflates the given layout and, once its view exists, posts DialogConfigTask
 * to apply the screen config before any ad is shown. showAdView starts a native ad load;
 * NativeAdLoadHandler kind 2 takes a success, and a failure clears loading and hides both slot
 * views. onDestroy releases any native ad still held in pendingNativeAd.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import translate.voice.photo.camera.languagetranslator.R;

/**
 * Dialog that inflates layoutRes and fills its native ad slot (txt_native_tanslation placeholder,
 * adscon_ba_translation holder): DialogConfigTask applies the screen config keyed by adTag, and
 * NativeAdLoadHandler kind 2 shows the loaded ad.
 */
public class DialogManagerTransAd extends DialogFragment {
    public final int layoutRes;
    public final String adTag;
    public View rootView;
    public TextView placeholderText;
    public RelativeLayout adLayout;
    /**
     * An empty value makes showAdView hide the slot instead of loading.
     */
    public String adUnitId = "ca-app-pub-3940256099942544/2247696110";
    /** 2 small, 3 large, 4 half, 5 full media; 0 turns the ad off. */
    public int layoutType = 2;
    public int rateAdMode;
    /**
     * Picks the DialogConfigTask kind when the view is created: true posts kind 1, false posts
     * kind 0.
     */
    public boolean deferredLoad;
    /**
     * Set when a load starts and cleared here only on failure; while it is set, showAdView returns
     * without loading.
     */
    public boolean loading;
    public boolean nativeShown;
    public boolean refreshPending;
    public boolean ourAdShown;
    public long nativeLoadedAt;
    /**
     * Released in onDestroy if it is still set at that point.
     */
    public NativeAd pendingNativeAd;

    public DialogManagerTransAd(int layoutRes, String adTag) {
        this.layoutRes = layoutRes;
        this.adTag = adTag;
    }

    /**
     * Both static helpers forward to ActivityBannerNativeTransAd, so the dialog binds ads with the
     * same code.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ActivityBannerNativeTransAd.populateNativeAdView(nativeAd, adView);
    }

    public static void populateMediaAdView(NativeAd nativeAd, NativeAdView adView) {
        ActivityBannerNativeTransAd.populateVideoNativeAdView(nativeAd, adView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // post runs the config step on a later main-loop message, after this callback has returned
        // and rootView is set.
        view.post(new DialogConfigTask(this, deferredLoad ? 1 : 0));
    }

    public void hideAdView() {
        for (int id : new int[]{R.id.txt_native_tanslation, R.id.adscon_ba_translation}) {
            // Before onViewCreated, rootView is null and this loop changes nothing.
            View slotView = rootView == null ? null : rootView.findViewById(id);
            if (slotView != null) {
                slotView.setVisibility(View.GONE);
            }
        }
    }

    /** Loads a native ad into the slot; with no unit id, or when the load fails, the slot is hidden. */
    public void showAdView() {
        // Without a host activity, before the slot views are found, or while a load is running,
        // the call returns silently.
        if (getActivity() == null || placeholderText == null || adLayout == null || loading) {
            return;
        }
        if (adUnitId.isEmpty()) {
            hideAdView();
            return;
        }
        // Set before the request is built, so a second call made during the load is turned away by
        // the guard above.
        loading = true;
        placeholderText.setVisibility(View.VISIBLE);
        new AdLoader.Builder(getActivity(), adUnitId).forNativeAd(new NativeAdLoadHandler(this, 2)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Clearing the flag lets a later showAdView call try again.
                loading = false;
                hideAdView();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        if (pendingNativeAd != null) {
            // The listener is removed, the ad destroyed and the field nulled, so a second
            // onDestroy has nothing left to release.
            pendingNativeAd.setOnPaidEventListener(null);
            pendingNativeAd.destroy();
            pendingNativeAd = null;
        }
        super.onDestroy();
    }
}
