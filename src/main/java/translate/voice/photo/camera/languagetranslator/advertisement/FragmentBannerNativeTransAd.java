/*
 * Fills one ad slot inside a fragment's view with a Google Mobile Ads banner, a native ad, or an
 * in-app "rate" or "buy premium" card when neither can be shown. LoadAndShowAd captures the
 * container on the first call and posts a task. Later calls go through refreshAd, which compares
 * the age of the shown ad with configured intervals. revealAd uses adType to start either
 * loadBannerAd or loadNativeAd. A failure there switches once to the other format, and a second
 * failure ends in showOwnAd, which may hide the slot. The loading and active flags are shared
 * between these methods and the ad callbacks, and the lifecycle overrides pause, re-register and
 * release the ad objects.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.concurrent.TimeUnit;

import translate.voice.photo.camera.languagetranslator.R;

public abstract class FragmentBannerNativeTransAd extends Fragment {

    /**
     * Called when the buy button on the premium card is clicked; each concrete fragment decides
     * what screen that opens.
     */
    public abstract void openPremiumActivity();

    /**
     * Values for adType. 1 selects the banner path and 2 to 5 select native layouts. Any other
     * value takes the native path in revealAd and is sized and inflated like 2.
     */
    private static final int AD_TYPE_BANNER = 1;
    private static final int AD_TYPE_NATIVE_SMALL = 2;
    private static final int AD_TYPE_NATIVE_MEDIUM = 3;
    private static final int AD_TYPE_NATIVE_LARGE = 4;
    private static final int AD_TYPE_NATIVE_FACEBOOK = 5;

    /**
     * adHolder receives the rendered ad view, and placeholder is shown at the expected ad height
     * while loading. revealAd and refreshAd do nothing while either is null.
     */
    public RelativeLayout adHolder;
    public TextView placeholder;
    public View rootView;
    public View adContainer;

    public AdView bannerView;

    /**
     * Makes the first onResume skip refreshAd, since the initial load runs through LoadAndShowAd;
     * every later resume checks for a refresh.
     */
    public boolean skipResumeRefresh = true;

    /**
     * nativeActive and ourAdActive record which kind of content the slot shows. The matching
     * timestamps are System.currentTimeMillis values, and a nativeActiveAt of 0 counts as "age
     * unknown", which makes a native refresh due at once.
     */
    public boolean nativeActive = false;
    /**
     * Set while a reload has been requested and not yet resolved. refreshAd will not queue another
     * native refresh while it is true, and every success or final fallback clears it.
     */
    public boolean refreshPending = false;
    public boolean ourAdActive = false;
    public long nativeActiveAt = 0;
    public long ourAdActiveAt = 0;
    /**
     * The native ad this fragment owns. It is destroyed before being replaced, when a banner takes
     * the slot, and in onDestroy.
     */
    public NativeAd nativeAd = null;

    public String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";

    /**
     * 0 by default, so an unset type goes down the native path with the small template.
     */
    public int adType = 0;
    /**
     * With 1, showOwnAd prefers the rate card until the "rate_from_ad" flag is non-zero; any other
     * value goes straight to the premium card check.
     */
    public int rateAdMode = 1;
    public String screenName = "";

    /**
     * Guards refreshAd against re-entry while it is deciding; it does not cover the task it posts.
     */
    public boolean refreshing = false;
    public boolean bannerLoading = false;
    public boolean nativeLoading = false;

    /**
     * While false, LoadAndShowAd takes the first-time setup path; once true, every call becomes a
     * refreshAd.
     */
    public boolean loadStarted = false;
    public NativeAd staleNativeAd;
    /**
     * listenerAttached is set once a cached native ad is shown, so that onPause and onResume drop
     * and re-register the cache listener. fallbackOnFailure keeps that load's fallback choice for
     * NativeCacheListener to reuse.
     */
    public boolean listenerAttached = false;
    public boolean fallbackOnFailure = false;


    /**
     * The first call records the views and defers loading. Posting to adContainer runs the task
     * after the view hierarchy has had a layout pass.
     */
    public void LoadAndShowAd(View container) {

        if (!loadStarted) {
            rootView = container;
            adContainer = container.findViewById(R.id.fl_adplaceholder);
            if (adContainer != null) {
                // Post so the container is laid out before the ad is requested
                adContainer.post(new FragmentConfigTask(this, 0));
            }
        } else {
            refreshAd();
        }
    }

    /**
     * Starts a fresh load in the format chosen by adType, letting a failure fall through to the
     * other format.
     */
    public final void revealAd() {
        // Abort immediately if the host is gone — nothing to reveal or load into
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            refreshPending = false;
            return;
        }
        // Without these views there is nothing to show the ad in
        if (adContainer == null || placeholder == null || adHolder == null) {
            refreshPending = false;
            return;
        }
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing() && adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
        }
        // The slot is about to be replaced, so both "active" markers are cleared and
        // refreshPending marks a reload in progress.
        nativeActive = false;
        refreshPending = true;
        ourAdActive = false;
        if (adType == AD_TYPE_BANNER) {
            // The in-flight guard is cleared first, so the request goes out even if an earlier
            // load never reported back.
            bannerLoading = false;
            loadBannerAd(true);
        } else {
            nativeLoading = false;
            loadNativeAd(true);
        }
    }

    /**
     * Decides whether the shown ad is old enough to replace. For example, with a native refresh
     * interval of 30 seconds and an ad shown 45 seconds ago, 45 > 30 and a reload is posted. At
     * exactly 30 seconds nothing happens, because the test is strictly greater.
     */
    public final void refreshAd() {
        if (refreshing) {
            return;
        }

        // Nothing to refresh while the ad views are missing
        if (adContainer == null || placeholder == null || adHolder == null) {
            return;
        }
        // A premium flag of 1 removes the slot entirely instead of refreshing it.
        if (DataManagerTransAd.getInstance().readFlag("is_premium_usr_") == 1) {
            HideAd();
            return;
        }
        refreshing = true;

        boolean refresh = false;

        if (nativeActive) {
            // Refresh the native ad once it is older than the configured interval (or its age is unknown);
            // skip if a refresh is already queued
            boolean exceeded = nativeActiveAt == 0 || (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - nativeActiveAt) > DataManagerTransAd.getInstance().getNativeRefreshSec());
            if (!refreshPending && exceeded) {
                refreshPending = true;
                refresh = true;
            }
        } else if (ourAdActive) {
            // The "buy premium" or "rate app" ad has its own refresh interval
            if (ourAdActiveAt != 0 && TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - ourAdActiveAt) > DataManagerTransAd.getInstance().getOurAdRefreshSec()) {
                refresh = true;
            }
        }

        if (refresh) {
            // Reload through the container so the whole ad block is shown again
            if (adContainer != null) {
                adContainer.post(new FragmentConfigTask(this, 1));
            }
        }
        refreshing = false;
    }

    /**
     * Chooses between the rate card, the premium card, or hiding the slot, in that order of
     * preference.
     */
    public final void showOwnAd() {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }

        // Record when our fallback (rate or pro) ad appeared so refreshAd() can
        // decide whether to try a new one
        ourAdActive = true;
        // The timestamp is set even when the branches below end in HideAd, so refreshAd will try
        // again for a real ad after the fallback-card interval.
        ourAdActiveAt = System.currentTimeMillis();

        int ratedFromAd = DataManagerTransAd.getInstance().readFlag("rate_from_ad");
        // The rate card appears only while the "rate_from_ad" flag reads 0 and rateAdMode is 1.
        if (rateAdMode == 1 && ratedFromAd == 0) {
            View rateView = getLayoutInflater().inflate(R.layout.rate_review_view, adHolder, false);
            ImageView iconView = rateView.findViewById(R.id.ic_rate);
            TextView headlineView = rateView.findViewById(R.id.txt_rate_h);
            TextView bodyView = rateView.findViewById(R.id.txt_rate_c);
            Button rateButton = rateView.findViewById(R.id.btn_rate);
            com.bumptech.glide.Glide.with(this).load(R.drawable.ic_fr_rate).apply(new com.bumptech.glide.request.RequestOptions()).into(iconView);
            // Each text comes from remote config, with the bundled string resource as the default.
            rateButton.setText(DataManagerTransAd.getInstance().getConfigString("rate_btn", getString(R.string.rate_btn)));
            headlineView.setText(DataManagerTransAd.getInstance().getConfigString("rate_headline", getString(R.string.rate_update)));
            bodyView.setText(DataManagerTransAd.getInstance().getConfigString("rate_desc", getString(R.string.rate_enjoy)));
            rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilTransAd.rateApp(screenName);
                }
            });
            // Removing existing children first keeps exactly one view in the holder.
            adHolder.removeAllViews();
            adHolder.addView(rateView);
            adHolder.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.GONE);
            UtilTransAd.logEvent("impr_ratereview_ad");
        } else {
            boolean hasSubscription = DataManagerTransAd.getInstance().hasInAppSubscription();
            if (hasSubscription) {
                String proHeadline = DataManagerTransAd.getInstance().getConfigString("pro_headline", "");
                String proDesc = DataManagerTransAd.getInstance().getConfigString("pro_desc", "");
                // Both texts must be non-empty. With the "" defaults, a missing config key hides
                // the slot.
                if (!proHeadline.isEmpty() && !proDesc.isEmpty()) {
                    View premiumView = getLayoutInflater().inflate(R.layout.premium_only_view, adHolder, false);
                    ImageView iconView = premiumView.findViewById(R.id.ic_paid);
                    TextView headlineView = premiumView.findViewById(R.id.txt_bh);
                    TextView bodyView = premiumView.findViewById(R.id.txt_bc);
                    Button buyButton = premiumView.findViewById(R.id.btn_buy);
                    com.bumptech.glide.Glide.with(this).load(R.drawable.ic_cvr).apply(new com.bumptech.glide.request.RequestOptions()).into(iconView);
                    buyButton.setText(DataManagerTransAd.getInstance().getConfigString("pro_btn", getString(R.string.buy)));
                    headlineView.setText(proHeadline);
                    bodyView.setText(proDesc);
                    buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UtilTransAd.logEvent("click_probuy_ad");
                            openPremiumActivity();
                        }
                    });
                    adHolder.removeAllViews();
                    adHolder.addView(premiumView);
                    adHolder.setVisibility(View.VISIBLE);
                    placeholder.setVisibility(View.GONE);
                    UtilTransAd.logEvent("impr_probuy_ad");
                } else {
                    // No promo text configured — hide the slot
                    HideAd();
                }
            } else {
                HideAd();
            }
        }
    }

    /**
     * Public, non-final hook for hiding the slot; the final hideAdContainer underneath skips the
     * work once the host activity is gone.
     */
    public void HideAd(){
        hideAdContainer();
    }

    public final void hideAdContainer() {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * When fallbackToNative is true, a failure or empty unit id switches to the small native ad
     * without further fallback. When fallbackToNative is false, it ends in showOwnAd.
     */
    public final void loadBannerAd(boolean fallbackToNative) {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // An empty unit id is handled like a load failure, without making any network request.
        if (bannerAdUnitId.isEmpty()) {

            if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            if (fallbackToNative){
                adType = AD_TYPE_NATIVE_SMALL;
                loadNativeAd(false);
            } else {
                refreshPending = false;
                showOwnAd();
            }
            return;
        }
        // Skip if a banner load is already running
        if (bannerLoading) {
            return;
        }
        bannerLoading = true;

        if (placeholder != null) {

            // Reserves the banner height so the layout does not jump when the ad arrives.
            placeholder.getLayoutParams().height = (int) getResources().getDimension(R.dimen.banner_placeholderSize);
            placeholder.requestLayout();
            placeholder.setVisibility(View.VISIBLE);
        }
        adHolder.setVisibility(View.GONE);
        adHolder.removeAllViews();
        // The previous AdView is destroyed, and its paid listener removed, before a new one is
        // created, so at most one banner is alive.
        if (bannerView != null) {
            bannerView.setOnPaidEventListener(null);
            bannerView.destroy();
            bannerView = null;
        }
        bannerView = new AdView(getActivity());
        bannerView.setAdUnitId(bannerAdUnitId);
        AdSize adSize = null;
        try {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {

                // The width is the holder's measured width, or the full window width if the holder
                // is not laid out yet.
                int widthPx;
                float density;
                // On API 30+ read the window bounds from WindowMetrics; older APIs use DisplayMetrics
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowMetrics metrics = getActivity().getWindowManager().getCurrentWindowMetrics();
                    Rect bounds = metrics.getBounds();

                    if (adHolder.getWidth() != 0) {
                        widthPx = adHolder.getWidth();
                    } else {
                        widthPx = bounds.width();
                    }

                    density = getResources().getDisplayMetrics().density;
                } else {

                    Display display = getActivity().getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    density = outMetrics.density;
                    if (adHolder.getWidth() != 0) {
                        widthPx = adHolder.getWidth();
                    } else {
                        widthPx = outMetrics.widthPixels;
                    }
                }
                // Converts pixels to dp for the adaptive size. For example, 1080 px at density
                // 2.75 gives 392.7, which is truncated to 392 dp.
                int adWidth = (int) (widthPx / density);

                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
            }
        } catch (Exception e) {
            adSize = null;
        }
        if (adSize != null) {
            bannerView.setAdSize(adSize);
        } else{
            bannerView.setAdSize(AdSize.BANNER);
        }
        // Each paid event logs the reported ad value tagged "Banner".
        bannerView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                UtilTransAd.logAdImpression(adValue, "Banner");
            }
        });
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }
                bannerLoading = false;
                if (fallbackToNative){
                    adType = AD_TYPE_NATIVE_SMALL;
                    loadNativeAd(false);
                } else {
                    refreshPending = false;
                    showOwnAd();
                }
            }

            @Override
            public void onAdLoaded() {
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }
                bannerLoading = false;
                nativeActive = false;
                nativeActiveAt = 0;
                adHolder.removeAllViews();
                adHolder.addView(bannerView);
                adHolder.setVisibility(View.VISIBLE);
                placeholder.setVisibility(View.GONE);
                refreshPending = false;
                ourAdActive = false;

                if (staleNativeAd != null) {
                    staleNativeAd.setOnPaidEventListener(null);
                    staleNativeAd.destroy();
                    staleNativeAd = null;
                }
                if (nativeAd != null) {
                    nativeAd.setOnPaidEventListener(null);
                    nativeAd.destroy();
                    nativeAd = null;
                }
            }

            @Override
            public void onAdOpened() {

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                            return;
                        }

                        if (!UtilTransAd.isNetworkAvailable()) {
                            return;
                        }

                        loadBannerAd(fallbackToNative);
                    }
                }, 1000);
            }
        });
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * When fallbackToBanner is true, failure or an empty unit id switches to the banner without
     * further fallback; when fallbackToBanner is false, it ends in showOwnAd. A cached ad is tried
     * first, except for type 5, which always loads live.
     */
    public final void loadNativeAd(boolean fallbackToBanner) {

        // Mirrors loadBannerAd: failure or an empty unit id switches format once, otherwise it
        // ends in showOwnAd.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (nativeAdUnitId.isEmpty()) {
            if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            if (fallbackToBanner){
                adType = AD_TYPE_BANNER;
                loadBannerAd(false);
            } else {
                refreshPending = false;
                showOwnAd();
            }
            return;
        }

        // Bail out early if a native load is already in flight
        if (nativeLoading) {
            return;
        }
        nativeLoading = true;

        // Each ad type has a different creative height, so the placeholder is
        // resized before the ad renders
        if (adType == AD_TYPE_NATIVE_SMALL) {
            if (placeholder != null) {
                placeholder.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_small_templatesize);
            }
        } else if (adType == AD_TYPE_NATIVE_MEDIUM) {
            if (placeholder != null) {
                placeholder.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_medium_templatesize);
            }
        } else if (adType == AD_TYPE_NATIVE_LARGE) {
            if (placeholder != null) {
                placeholder.getLayoutParams().height = (int) getResources().getDimension(R.dimen.big_native_templatesize);
            }
        } else if (adType == AD_TYPE_NATIVE_FACEBOOK) {
            if (placeholder != null) {
                placeholder.getLayoutParams().height = (int) getResources().getDimension(R.dimen.fb_native_medium_size);
            }
        } else {
            if (placeholder != null) {
                placeholder.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_small_templatesize);
            }
        }
        if (placeholder != null) {
            placeholder.requestLayout();
            placeholder.setVisibility(View.VISIBLE);
        }
        adHolder.setVisibility(View.GONE);
        adHolder.removeAllViews();

        // For types other than 5, the previous native ad is released before the cache lookup
        // overwrites the reference; type 5 keeps it here.
        if (adType != AD_TYPE_NATIVE_FACEBOOK && nativeAd != null) {

            nativeAd.setOnPaidEventListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }

        if (adType != AD_TYPE_NATIVE_FACEBOOK) {
            // Try to grab an already-cached ad first; null means a live load is needed
            nativeAd = NativeManagerTransTransAd.getInstance().getNativeCacheAd(false);
        }
        // Cached path: the ad is bound synchronously, so no load callback is involved.
        if (adType != AD_TYPE_NATIVE_FACEBOOK && nativeAd != null) {

            // Don't bind the cached ad to a detached fragment
            if (!isAdded()) {
                nativeAd.setOnPaidEventListener(null);
                nativeAd.destroy();
                nativeAd = null;
                return;
            }
            // Reload this slot when the cached ad is closed
            NativeManagerTransTransAd.getInstance().setNativeCacheListener(new NativeCacheListener(this));
            listenerAttached = true;
            fallbackOnFailure = fallbackToBanner;
            // No asynchronous request was made, so the in-flight guard is released right away.
            nativeLoading = false;
            // Mark active so refreshAd() can use the age check (nativeActiveAt) to decide
            // when to refresh
            nativeActive = true;
            nativeActiveAt = System.currentTimeMillis();
            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    UtilTransAd.logAdImpression(adValue, "Native");
                }
            });

            NativeAdView adView;

            // The layout chosen here must match the height reserved above for the same adType.
            if (adType == AD_TYPE_NATIVE_SMALL) {
                adView = (NativeAdView)getLayoutInflater().inflate(R.layout.new_native_small_tem, adHolder, false);
            } else if (adType == AD_TYPE_NATIVE_MEDIUM) {
                adView = (NativeAdView)getLayoutInflater().inflate(R.layout.new_native_medium_tem, adHolder, false);
            } else if (adType == AD_TYPE_NATIVE_LARGE) {
                adView = (NativeAdView)getLayoutInflater().inflate(R.layout.new_native_big_tem, adHolder, false);
            } else if (adType == AD_TYPE_NATIVE_FACEBOOK) {
                adView = (NativeAdView)getLayoutInflater().inflate(R.layout.new_native_fb_medium_tem, adHolder, false);
            } else{
                adView = (NativeAdView)getLayoutInflater().inflate(R.layout.new_native_small_tem, adHolder, false);
            }
            adHolder.removeAllViews();

            // The type 5 layout also binds a MediaView
            if (adType == AD_TYPE_NATIVE_FACEBOOK) {
                bindNativeAdWithMedia(nativeAd, adView);
            } else {
                bindNativeAd(nativeAd, adView);
            }
            adHolder.addView(adView);
            adHolder.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.GONE);
            // The slot now shows a live native ad, so any pending reload and the fallback-card
            // state are cleared.
            refreshPending = false;
            ourAdActive = false;

            // Destroy the stale banner view now that the native ad is live
            if (bannerView != null) {
                bannerView.setOnPaidEventListener(null);
                bannerView.destroy();
                bannerView = null;
            }
        } else {
            // Cache miss or type 5 slot — start a live load
            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), nativeAdUnitId);
            // The loaded ad is handed to NativeAdLoadHandler; the listener below covers only
            // closing and failure.
            builder.forNativeAd(new NativeAdLoadHandler(this, 3));
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Re-check getActivity() — the fragment can be
                            // detached or its host Activity destroyed during the 1-second delay
                            if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                                return;
                            }
                            if (!UtilTransAd.isNetworkAvailable()) {
                                return;
                            }
                            loadNativeAd(fallbackToBanner);
                        }
                    }, 1000);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }
                    nativeLoading = false;
                    nativeActive = false;

                    if (fallbackToBanner) {
                        adType = AD_TYPE_BANNER;
                        loadBannerAd(false);
                    } else {
                        refreshPending = false;
                        showOwnAd();
                    }
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Registers the asset views by id, fills them, and calls setNativeAd last, after every asset
     * view is registered. A missing body or call-to-action becomes INVISIBLE and keeps its space,
     * while a missing icon becomes GONE. An exception, such as a template lacking one of these
     * ids, is printed and leaves the ad unbound.
     */
    public static void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {
        try {
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same as bindNativeAd, but also registers the MediaView and gives it the ad's media content
     * before setNativeAd. Video lifecycle callbacks are attached only when that content has video.
     */
    public static void bindNativeAdWithMedia(NativeAd nativeAd, NativeAdView adView) {
        try {
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setBodyView(adView.findViewById(R.id.ad_body));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            adView.setNativeAd(nativeAd);

            if (nativeAd.getMediaContent() != null) {
                VideoController videoController = nativeAd.getMediaContent().getVideoController();

                if (nativeAd.getMediaContent() != null && nativeAd
                        .getMediaContent()
                        .hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(
                            new VideoController.VideoLifecycleCallbacks() {
                                @Override
                                public void onVideoEnd() {
                                    super.onVideoEnd();
                                }
                            });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Releases every ad this fragment owns, removing paid listeners first so no impression is
     * logged for a destroyed ad.
     */
    @Override
    public void onDestroy() {

        if (bannerView != null) {
            bannerView.setOnPaidEventListener(null);
            bannerView.destroy();
            bannerView = null;
        }

        nativeActive = false;

        if (staleNativeAd != null) {
            staleNativeAd.setOnPaidEventListener(null);
            staleNativeAd.destroy();
            staleNativeAd = null;
        }
        if (nativeAd != null) {

            nativeAd.setOnPaidEventListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner, and drops the cache listener only if this fragment registered one.
     */
    @Override
    public void onPause() {
        if (bannerView != null) {
            bannerView.pause();
        }
        // Only remove the listener if we attached it — clearing a listener that was
        // never registered could accidentally wipe a fragment that did set it
        if (listenerAttached) {
            NativeManagerTransTransAd.getInstance().clearNativeCacheListener();
        }
        super.onPause();
    }

    /**
     * Re-registers the cache listener as a new object, because onPause cleared the old one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.resume();
        }
        if (listenerAttached) {
            NativeManagerTransTransAd.getInstance().setNativeCacheListener(new NativeCacheListener(this));
        }
        if (skipResumeRefresh) {
            skipResumeRefresh = false;
            return;
        }
        // Re-check whether the shown ad is due for a refresh each time the fragment
        // comes back to the foreground
        refreshAd();
    }

}
