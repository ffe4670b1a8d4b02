/*
 * Runs one ad slot for an activity screen, showing a banner, a native ad (cached or freshly
 * loaded), a house promo for rating or buying pro, or hiding the area. showAdView picks banner or
 * native from adMode. Each load may fall back once to the other kind, passing false so the second
 * failure ends in showPromoAd. Many flags and timestamps are shared fields: refreshPending marks a
 * load in flight, while nativeShown, isOurAdShowing and their timestamps let tryRefreshAd decide
 * when to reload. Lifecycle overrides pause and resume the banner, swap the cache close listener
 * and destroy every held ad at the end.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.concurrent.TimeUnit;

import translate.voice.photo.camera.languagetranslator.R;

public abstract class ActivityBannerNativeTransAd extends AppCompatActivity {
    /**
     * Passed to UtilTransAd.rateApp when the rating promo's button is tapped.
     */
    public String screenName = "";

    /**
     * When true, LoadAndShowAd only runs the timed refresh; when false it looks up adLayout and
     * posts the setup task. Nothing in this class sets it.
     */
    public boolean adEnabled = false;
    //  Banner setup
    public String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";

    //  Native setup
    public String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";

    //  Ad mode: 1=banner, 2-5=native variants
    public static final int DEFAULT_MODE = 0;
    /**
     * Value 1 makes showAdView load a banner and any other value loads a native ad; 2, 3, 4 and 5
     * choose the small, medium, media and video layouts and placeholder heights, and other values
     * use the small ones. A fallback rewrites it to 2 or 1.
     */
    public int adMode = 1;
    /**
     * With 1, showPromoAd shows the rating promo unless the "rate_from_ad" flag is set; any other
     * value goes straight to the pro promo path.
     */
    public int rateAdMode = 1; // 1=show rate in fallback

    //  Loading guards
    public boolean bannerLoading = false;
    /**
     * Set while an AdLoader request is outstanding so a second loadNativeAd call returns early;
     * cleared on failure, when a cached ad is shown, and by showAdView before it loads.
     */
    public boolean nativeLoading = false;
    /**
     * True while a cached native ad is on screen; tryRefreshAd uses it with nativeLoadTime to
     * decide whether to reload.
     */
    public boolean nativeShown = false;
    /**
     * Once true, onPause clears and onResume reinstalls the cache close listener; nothing here
     * sets it back to false.
     */
    public boolean nativeListenerSet = false;
    /**
     * Copy of the fallbackToBanner argument used when a cached ad was shown, read by
     * NativeCacheCloseListener so its reload keeps the same fallback.
     */
    public boolean fallbackOnFailure = false;
    /**
     * Re-entry guard for tryRefreshAd.
     */
    public boolean refreshing = false;
    /**
     * Set by showAdView while a load is in flight and cleared when a banner, native ad or promo is
     * shown or on an early return; a set value stops tryRefreshAd from reloading a cached native
     * ad.
     */
    public boolean refreshPending = false;
    /**
     * Together with placeholderView and adLayout, must be non-null or showAdView and tryRefreshAd
     * do nothing; holds whichever banner, native view or promo is current.
     */
    public RelativeLayout adContainer;
    /**
     * Sized to the expected ad height and shown while loading, so the layout does not jump; hidden
     * once content is added to adContainer.
     */
    public TextView placeholderView;
    /**
     * The native ad on screen, replaced from the cache on each non-video load; the old one is
     * destroyed first unless adMode is 5.
     */
    public NativeAd nativeAd = null;
    /**
     * Only ever destroyed here, when a banner loads and in onDestroy.
     */
    public NativeAd pendingNativeAd;
    /**
     * A new AdView is built on every banner load; the old one is destroyed first, and it is also
     * destroyed when a cached native ad is shown.
     */
    public AdView bannerAdView;
    public View adLayout;
    /**
     * Starts true so the first onResume skips tryRefreshAd; every later resume runs it.
     */
    public boolean skipNextResume = true;
    /**
     * Set by showPromoAd together with ourAdShowTime, so tryRefreshAd can replace a promo after
     * getOurAdRefreshSec seconds.
     */
    public boolean isOurAdShowing = false;
    /**
     * Millisecond time a cached native ad was shown; zeroed when a banner loads, and a zero value
     * makes tryRefreshAd skip the elapsed-time check.
     */
    public long nativeLoadTime = 0L;
    public long ourAdShowTime = 0L;

    //  Call from an activity to set up or refresh the ad area
    public void LoadAndShowAd() {
        if (adEnabled) {
            // Only reloads if a timer has run out; it does not look up adLayout, so that field
            // must already be set.
            tryRefreshAd();
        } else {
            adLayout = findViewById(R.id.adlayout);
            if (adLayout != null) {
                // Posting defers the setup task to a later pass of the UI thread; tryRefreshAd
                // posts the same task with 0 instead of 1.
                adLayout.post(new BannerNativeSetupTask(this, 1));
            }
        }
    }

    //  Shows the ad area and starts loading the ad for the current mode
    public final void showAdView() {
        // refreshPending is cleared on every early return, so a later refresh is not blocked
        // forever.
        if (isDestroyed() || isFinishing()) {
            refreshPending = false;
            return;
        }
        if (adLayout == null || placeholderView == null || adContainer == null) {
            refreshPending = false;
            return;
        }
        if (!isDestroyed() && !isFinishing()) {
            if (adLayout != null) {
                adLayout.setVisibility(View.VISIBLE);
            }
        }
        // Display state is reset before loading so a stale native or promo timer cannot trigger a
        // refresh while this load runs.
        nativeShown = false;
        refreshPending = true;
        isOurAdShowing = false;
        if (adMode == 1) {
            // Cleared first so a loading flag left by an earlier request cannot make the loader
            // return at once.
            bannerLoading = false;
            // true allows one fallback: if the banner fails, adMode becomes 2 and
            // loadNativeAd(false) runs, and if that also fails showPromoAd is called.
            loadBannerAd(true);
        } else {
            nativeLoading = false;
            loadNativeAd(true);
        }
    }

    //  Refresh ads if their timer elapsed
    public final void tryRefreshAd() {
        if (refreshing) {
            return;
        }
        if (adLayout == null || placeholderView == null || adContainer == null) {
            return;
        }
        // A stored premium flag of 1 hides the ad area and stops; any other value continues to the
        // timer checks.
        int premiumFlag = DataManagerTransAd.getInstance().readFlag("is_premium_usr_");
        if (premiumFlag == 1) {
            hideAdView();
            return;
        }
        // Held true only during this synchronous check, then reset at the end.
        refreshing = true;
        boolean shouldRefresh = true;
        // For a cached native ad, a reload needs the timer to have run out and no load in flight;
        // e.g. shown 45 s ago with a 30 s limit gives 45 > 30, so refreshPending becomes true and
        // the task is posted.
        if (nativeShown) {
            if (nativeLoadTime != 0) {
                // Conversion truncates, so 30999 ms counts as 30 s, and with the strict > a 30 s
                // limit first triggers at 31 s.
                long elapsed = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - nativeLoadTime);
                shouldRefresh = elapsed > DataManagerTransAd.getInstance().getNativeRefreshSec();
            }
            if (shouldRefresh && !refreshPending) {
                refreshPending = true;
            } else {
                shouldRefresh = false;
            }
        } else if (isOurAdShowing && ourAdShowTime != 0) {
            long elapsed = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - ourAdShowTime);
            shouldRefresh = elapsed > DataManagerTransAd.getInstance().getOurAdRefreshSec();
        } else {
            // A banner on screen, or nothing on screen, is not reloaded from here.
            shouldRefresh = false;
        }
        if (shouldRefresh) {
            if (adLayout != null) {
                adLayout.post(new BannerNativeSetupTask(this, 0));
            } else {
                refreshPending = true;
            }
        }
        refreshing = false;
    }

    //  Fallback: show the rate or pro promo, else hide
    public final void showPromoAd() {
        // Both promo branches touch views, so nothing is done once the activity is closing.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Recorded even when this call ends by hiding the area, so the promo timer still starts.
        isOurAdShowing = true;
        ourAdShowTime = System.currentTimeMillis();
        boolean isRateFromAd = DataManagerTransAd.getInstance().readFlag("rate_from_ad") != 0;
        // Rating promo: shown when rateAdMode is 1 and the "rate_from_ad" flag reads 0.
        if (rateAdMode == 1 && !isRateFromAd) {
            View promoView = getLayoutInflater().inflate(R.layout.admod_fall_rat, adContainer, false);
            ImageView imageView = promoView.findViewById(R.id.rat_img);
            TextView titleView = promoView.findViewById(R.id.rat_title);
            TextView descView = promoView.findViewById(R.id.rat_desc);
            Button actionButton = promoView.findViewById(R.id.rat_brn);
            Glide.with(this).load(R.drawable.popup_review_header_flowerone).apply(new RequestOptions()).into(imageView);
            // Each text comes from remote config, with the bundled string resource as the default.
            actionButton.setText(DataManagerTransAd.getInstance().getConfigString("rate_btn", getString(R.string.rate_btn)));
            titleView.setText(DataManagerTransAd.getInstance().getConfigString("rate_headline", getString(R.string.rate_headline)));
            descView.setText(DataManagerTransAd.getInstance().getConfigString("rate_desc", getString(R.string.rate_desc)));
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilTransAd.rateApp(screenName);
                }
            });
            // Whatever the container held is removed, so only the promo is shown.
            adContainer.removeAllViews();
            adContainer.addView(promoView);
            adContainer.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            UtilTransAd.logEvent("impr_ratereview_ad");
        } else {
            // The pro promo needs hasInAppSubscription to return true and both config texts to be
            // non-empty (their default is ""); otherwise the ad area is hidden.
            boolean hasSubscription = DataManagerTransAd.getInstance().hasInAppSubscription();
            if (!hasSubscription) {
                hideAdView();
                return;
            }
            String proHeadline = DataManagerTransAd.getInstance().getConfigString("pro_headline", "");
            String proDesc = DataManagerTransAd.getInstance().getConfigString("pro_desc", "");
            if (proHeadline.isEmpty() || proDesc.isEmpty()) {
                hideAdView();
                return;
            }
            View promoView = getLayoutInflater().inflate(R.layout.admod_fall_bul, adContainer, false);
            ImageView imageView = promoView.findViewById(R.id.bul_img);
            TextView titleView = promoView.findViewById(R.id.bul_title);
            TextView descView = promoView.findViewById(R.id.bul_desc);
            Button actionButton = promoView.findViewById(R.id.bul_brn);
            Glide.with(this).load(R.drawable.popup_pro_header_flowerone).apply(new RequestOptions()).into(imageView);
            actionButton.setText(DataManagerTransAd.getInstance().getConfigString("pro_btn", getString(R.string.pro_btn)));
            titleView.setText(proHeadline);
            descView.setText(proDesc);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilTransAd.logEvent("click_probuy_ad");
                    openPremiumActivity();
                }
            });
            adContainer.removeAllViews();
            adContainer.addView(promoView);
            adContainer.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            UtilTransAd.logEvent("impr_probuy_ad");
        }
    }

    //   Implemented by activities to open the premium screen
    public abstract void openPremiumActivity();

    //  Hide ad container
    public final void hideAdView() {
        // Only the outer layout is hidden; the container's views and any loaded ads stay in place.
        if (!isDestroyed() && !isFinishing() && adLayout != null) {
            adLayout.setVisibility(View.GONE);
        }
    }

    //  Banner load + size measurement
    public final void loadBannerAd(final boolean fallbackToNative) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // With no banner unit id, the call falls back to native (mode 2) if allowed, else shows a
        // promo, with no request made.
        if (bannerAdUnitId.isEmpty()) {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (fallbackToNative) {
                adMode = 2;
                loadNativeAd(false);
                return;
            }
            refreshPending = false;
            showPromoAd();
            return;
        }
        // A request already in flight is not duplicated.
        if (bannerLoading) {
            return;
        }
        bannerLoading = true;
        if (placeholderView != null) {
            // Reserves the banner height from dimens while the request runs.
            placeholderView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.banners);
            placeholderView.requestLayout();
            placeholderView.setVisibility(View.VISIBLE);
        }
        adContainer.setVisibility(View.GONE);
        adContainer.removeAllViews();
        // The paid listener is removed before destroy so the old view reports nothing further.
        if (bannerAdView != null) {
            bannerAdView.setOnPaidEventListener(null);
            bannerAdView.destroy();
            bannerAdView = null;
        }
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(bannerAdUnitId);
        AdSize computedSize = null;
        try {
            // Ad width in dp comes from the container's pixel width, or the window width if the
            // container is not yet laid out, divided by density; e.g. 1080 px at density 2.75
            // gives 392 dp for an anchored adaptive size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
                float viewWidth = adContainer.getWidth() != 0 ? adContainer.getWidth() : bounds.width();
                float density = getResources().getDisplayMetrics().density;
                int adWidth = (int) (viewWidth / density);
                computedSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float density = metrics.density;
                float viewWidth = adContainer.getWidth() != 0 ? adContainer.getWidth() : metrics.widthPixels;
                int adWidth = (int) (viewWidth / density);
                computedSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            }
        } catch (Exception e) {
        }

        // Any exception while measuring leaves computedSize null, so the fixed standard banner
        // size is used.
        if (computedSize != null) {
            bannerAdView.setAdSize(computedSize);
        } else {
            bannerAdView.setAdSize(AdSize.BANNER);
        }
        bannerAdView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue value) {
                UtilTransAd.logAdImpression(value, "Banner");
            }
        });
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Callbacks that arrive after the activity starts closing are ignored.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                bannerLoading = false;
                // The banner replaces any native ad, so the native timer is cleared and both held
                // native ads are destroyed below.
                nativeShown = false;
                nativeLoadTime = 0;
                adContainer.removeAllViews();
                adContainer.addView(bannerAdView);
                adContainer.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
                refreshPending = false;
                isOurAdShowing = false;
                if (pendingNativeAd != null) {
                    pendingNativeAd.setOnPaidEventListener(null);
                    pendingNativeAd.destroy();
                    pendingNativeAd = null;
                }
                if (nativeAd != null) {
                    nativeAd.setOnPaidEventListener(null);
                    nativeAd.destroy();
                    nativeAd = null;
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                bannerLoading = false;
                // Fallback from the banner goes to native in mode 2 with no further fallback;
                // otherwise the promo is shown.
                if (fallbackToNative) {
                    adMode = 2;
                    loadNativeAd(false);
                    return;
                }
                refreshPending = false;
                showPromoAd();
            }

            @Override
            public void onAdOpened() {
                // One second after the banner is opened, a new banner is loaded on the main thread
                // with the same fallback setting, if the activity is alive and the network is up.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed() && !isFinishing() && UtilTransAd.isNetworkAvailable()) {
                            loadBannerAd(fallbackToNative);
                        }
                    }
                }, 1000);
            }
        });
        AdRequest request = new AdRequest.Builder().build();
        bannerAdView.loadAd(request);
    }

    //  Native load + ad handler
    public final void loadNativeAd(final boolean fallbackToBanner) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Mirror of the banner path: no native unit id falls back to a banner (mode 1) once if
        // allowed, else shows a promo.
        if (nativeAdUnitId.isEmpty()) {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (fallbackToBanner) {
                adMode = 1;
                loadBannerAd(false);
                return;
            }
            refreshPending = false;
            showPromoAd();
            return;
        }
        if (nativeLoading) {
            return;
        }
        nativeLoading = true;
        //  Native placeholder heights from dimens
        if (adMode == 2) {
            if (placeholderView != null) {
                placeholderView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_small);
            }
        } else if (adMode == 3) {
            if (placeholderView != null) {
                placeholderView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_medium);
            }
        } else if (adMode == 4) {
            if (placeholderView != null) {
                placeholderView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_media);
            }
        } else if (adMode == 5) {
            if (placeholderView != null) {
                placeholderView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_video);
            }
        } else if (placeholderView != null) {
            placeholderView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_small);
        }
        if (placeholderView != null) {
            placeholderView.requestLayout();
            placeholderView.setVisibility(View.VISIBLE);
        }
        adContainer.setVisibility(View.GONE);
        adContainer.removeAllViews();
        // Mode 5 skips the cache and always makes a fresh network request, so the current ad is
        // kept until the new one arrives.
        if (adMode != 5 && nativeAd != null) {
            nativeAd.setOnPaidEventListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }

        // fetch cached ad
        if (adMode != 5) {
            // A null result from the cache leads to a network load below.
            nativeAd = NativeManagerTransTransAd.getInstance().getNativeCacheAd(false);
        }
        if (adMode == 5 || nativeAd == null) {
            AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdUnitId);
            // The loaded ad is handed to NativeAdLoadHandler with argument 0.
            builder.forNativeAd(new NativeAdLoadHandler(this, 0));
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    // On failure, a banner is tried once if allowed (passing false), otherwise the
                    // promo is shown.
                    nativeLoading = false;
                    nativeShown = false;
                    if (fallbackToBanner) {
                        adMode = 1;
                        loadBannerAd(false);
                        return;
                    }
                    refreshPending = false;
                    showPromoAd();
                }

                @Override
                public void onAdClosed() {
                    // One second after the ad closes, the native load is repeated with the same
                    // fallback, if the activity is alive and the network is up.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed() && !isFinishing() && UtilTransAd.isNetworkAvailable()) {
                                loadNativeAd(fallbackToBanner);
                            }
                        }
                    }, 1000);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } else {
            // Cached ads report closing through this listener, which reloads a native ad; onPause
            // and onResume remove and reinstall it.
            NativeManagerTransTransAd.getInstance().setNativeCacheListener(new NativeCacheCloseListener(this));
            nativeListenerSet = true;
            fallbackOnFailure = fallbackToBanner;
            nativeLoading = false;
            nativeShown = true;
            // Starts the timer that tryRefreshAd compares with getNativeRefreshSec.
            nativeLoadTime = System.currentTimeMillis();
            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue value) {
                    UtilTransAd.logAdImpression(value, "Native");
                }
            });
            NativeAdView nativeView = null;
            // The layout chosen here matches the placeholder height set above for the same mode.
            if (adMode == 2) {
                nativeView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_layout_small, adContainer, false);
            } else if (adMode == 3) {
                nativeView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_layout_medium, adContainer, false);
            } else if (adMode == 4) {
                nativeView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_layout_media, adContainer, false);
            } else if (adMode == 5) {
                nativeView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_layout_video, adContainer, false);
            } else {
                nativeView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_layout_small, adContainer, false);
            }
            adContainer.removeAllViews();
            if (adMode == 5) {
                populateVideoNativeAdView(nativeAd, nativeView);
            } else {
                populateNativeAdView(nativeAd, nativeView);
            }
            adContainer.addView(nativeView);
            adContainer.setVisibility(View.VISIBLE);
            // The placeholder is hidden only after the ad view is in the container.
            placeholderView.setVisibility(View.GONE);
            refreshPending = false;
            isOurAdShowing = false;
            // A banner left from earlier is destroyed now that a native ad fills the slot.
            if (bannerAdView != null) {
                bannerAdView.setOnPaidEventListener(null);
                bannerAdView.destroy();
                bannerAdView = null;
            }
        }
    }

    public void HideAd() {
        hideAdView();
    }

    @Override
    public void onDestroy() {
        // Each held ad has its paid listener removed before destroy, then the field is nulled.
        if (bannerAdView != null) {
            bannerAdView.setOnPaidEventListener(null);
            bannerAdView.destroy();
            bannerAdView = null;
        }
        nativeShown = false;
        if (pendingNativeAd != null) {
            pendingNativeAd.setOnPaidEventListener(null);
            pendingNativeAd.destroy();
            pendingNativeAd = null;
        }
        if (nativeAd != null) {
            nativeAd.setOnPaidEventListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused while the activity is in the background and resumed in onResume.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }

        // Clear native cache listener
        if (nativeListenerSet) {
            // Removes the listener installed in loadNativeAd so close events are not routed here
            // while paused.
            NativeManagerTransTransAd.getInstance().clearNativeCacheListener();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        // Restore cache listener if set
        if (nativeListenerSet) {
            // A new listener is installed on each resume, since onPause removed the previous one.
            NativeManagerTransTransAd.getInstance().setNativeCacheListener(new NativeCacheCloseListener(this));
        }
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            tryRefreshAd();
        }
    }

    /**
     * Binds the asset views by id and fills them: body and call-to-action become INVISIBLE
     * (keeping their space) when null, the icon becomes GONE. Any exception, such as a view
     * missing from the layout, is printed and leaves the view partly filled.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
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
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Registers the ad with its view after the assets are set, so the SDK can track
            // impressions and clicks on it.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same binding as populateNativeAdView plus a MediaView that receives the ad's media content,
     * with video callbacks added when that content has video.
     */
    public static void populateVideoNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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
                if (nativeAd.getMediaContent() == null) return;
                // Lifecycle callbacks are attached only when the media holds video; onVideoEnd
                // just calls the default.
                if (nativeAd.getMediaContent().hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
