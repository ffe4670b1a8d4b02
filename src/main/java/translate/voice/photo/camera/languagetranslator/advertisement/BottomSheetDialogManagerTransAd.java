/*
 * Hosts a bottom sheet dialog, built from a passed-in layout, and fills an ad slot in it with a
 * native ad, a rate-the-app promo or a premium promo, or else hides the slot. loadNativeAd is the
 * central path. It sizes a placeholder for layoutType, then either renders an ad from
 * NativeManagerTransTransAd's cache or requests one with AdLoader. If the request fails it falls
 * back to showFallbackAd. showAdContainer restarts that path directly. refreshAd restarts it
 * through a posted task, but only once the content has been shown longer than a configured number
 * of seconds. The flags adLoading, refreshPending, nativeAdShown and fallbackAdShown are shared by
 * these methods and by the ad callbacks, and together they decide whether a new load may start.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.concurrent.TimeUnit;

import translate.voice.photo.camera.languagetranslator.R;

public class BottomSheetDialogManagerTransAd extends BottomSheetDialogFragment {
    /**
     * Layout resource that onCreateView inflates as the whole sheet.
     */
    public final int layoutRes;
    /**
     * Receives onViewReady after view creation, onDialogDismissed on dismissal and
     * openPremiumActivity from the premium promo button; each call site checks it for null first.
     */
    public final DialogListenerTransAd listener;
    /**
     * Root view, stored in onViewCreated.
     */
    public View contentView;
    /**
     * Outer ad slot. hideAdContainer sets it GONE, while showAdContainer or a freshly loaded
     * network ad sets it VISIBLE. It is looked up by id in onViewCreated only when deferAdLoad is
     * false.
     */
    public View adContainer;
    /**
     * Placeholder sized in loadNativeAd and shown while loading; it is hidden once an ad or promo
     * has been added to adContentLayout.
     */
    public TextView adPlaceholderView;
    /**
     * Holds the rendered ad or promo. It is cleared with removeAllViews before each new child is
     * added, so it holds one child at a time. loadNativeAd uses it without a null check, so it
     * must be set before a load.
     */
    public RelativeLayout adContentLayout;
    /**
     * Passed to UtilTransAd.rateApp when the rate promo button is tapped.
     */
    public final String screenName;
    /**
     * When true, onViewCreated skips the container lookup and the posted setup task and calls
     * refreshAd instead; refreshAd then returns at once unless the three ad views were already
     * assigned.
     */
    public boolean deferAdLoad = false;
    /**
     * Makes the first onResume skip refreshAd; only later resumes check whether the content has
     * gone stale.
     */
    public boolean skipFirstResume = true;
    /**
     * Ad from the network branch of loadNativeAd. The next network ad destroys and replaces it,
     * and onDestroy destroys it too.
     */
    public NativeAd pendingNativeAd;
    /**
     * True while a native ad (cached or loaded) is the slot's content; refreshAd uses it to choose
     * the native refresh interval over the fallback one.
     */
    public boolean nativeAdShown = false;
    /**
     * Set when a reload starts. It is cleared when an ad renders, when a load fails, or when the
     * reload is abandoned. While it is true, refreshAd won't schedule another native refresh.
     */
    public boolean refreshPending = false;
    /**
     * True after showFallbackAd runs; rendering any native ad clears it.
     */
    public boolean fallbackAdShown = false;
    /**
     * Wall-clock ms at which the current native ad was rendered. A value of 0 makes refreshAd
     * treat the ad as due at once.
     */
    public long nativeAdLoadTime = 0;
    /**
     * Wall-clock ms of the last showFallbackAd call; while it is 0, refreshAd never refreshes the
     * fallback.
     */
    public long fallbackAdShowTime = 0;

    /**
     * Ad taken from the cache. It is destroyed before each non-video load fetches the next one,
     * and again in onDestroy.
     */
    public NativeAd nativeAd = null;
    /**
     * An empty value makes loadNativeAd skip the request and go straight to showFallbackAd.
     */
    public String adUnitId = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Chooses the placeholder height and ad layout: 2 or any unlisted value gives the max layout,
     * 3 the min, 4 the banner, and 5 the video layout with media. Only type 5 skips the cache and
     * always loads from the network.
     */
    public int layoutType = 0;
    public int promoType = 1; /* 1 = rate our app, other values = premium */

    /**
     * Blocks a second loadNativeAd while one is outstanding. It is cleared when an ad renders or a
     * request fails with the activity alive, and unconditionally by showAdContainer.
     */
    public boolean adLoading = false;
    /**
     * Set once a cache listener has been registered; onPause then removes it and onResume
     * registers a fresh one.
     */
    public boolean cacheListenerSet = false;

    public BottomSheetDialogManagerTransAd(int layoutRes, String screenName, DialogListenerTransAd listener) {
        this.layoutRes = layoutRes;
        this.screenName = screenName;
        this.listener = listener;
    }

    /**
     * Registers the icon, headline, body and call-to-action views by id and fills them from
     * nativeAd, then attaches the ad with setNativeAd. A null body or call-to-action becomes
     * INVISIBLE, so the layout keeps its space; a null icon becomes GONE. Any exception, such as a
     * layout lacking one of the ids, is printed and leaves the view partly bound.
     */
    public static void bindNativeAdView(NativeAd nativeAd, NativeAdView adView) {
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
            adView.setNativeAd(nativeAd);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same binding as bindNativeAdView plus the media view, used for layoutType 5. The media
     * content is set before setNativeAd, and video lifecycle callbacks are attached only when that
     * content has video.
     */
    public static void bindNativeAdViewWithMedia(NativeAd nativeAd, NativeAdView adView) {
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
                if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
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

    /**
     * Delegates straight to hideAdContainer.
     */
    public void HideAd() {
        hideAdContainer();
    }

    /**
     * Makes the slot visible, resets the state flags and starts a new load. It clears adLoading
     * first so that loadNativeAd is not blocked. With no live activity or a missing view it only
     * clears refreshPending.
     */
    public final void showAdContainer() {

        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            refreshPending = false;
            return;
        }
        if (adContainer == null || adPlaceholderView == null || adContentLayout == null) {
            refreshPending = false;
            return;
        }

        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            if (adContainer != null) {
                adContainer.setVisibility(View.VISIBLE);
            }
        }
        nativeAdShown = false;
        // Marked pending before the load so that refreshAd won't schedule a second native refresh
        // meanwhile; loadNativeAd clears it when an ad renders or the request fails.
        refreshPending = true;
        fallbackAdShown = false;
        if (layoutType == 1) {
            layoutType = 2;
        }
        adLoading = false;
        loadNativeAd();
    }

    /**
     * Re-entry guard for refreshAd; it is set and cleared within one synchronous call.
     */
    public boolean refreshInProgress = false;

    /**
     * Posts BottomSheetConfigTask with code 1 once the current content is older than its refresh
     * interval; premium users get the slot hidden instead. Example: a native ad rendered 90 000 ms
     * ago with getNativeRefreshSec() at 60 gives 90 > 60, so it is due. At 60 999 ms, toSeconds
     * truncates to 60, and the strict test says not yet.
     */
    public final void refreshAd() {
        if (refreshInProgress) {
            return;
        }
        if (adContainer == null || adPlaceholderView == null || adContentLayout == null) {
            return;
        }
        if (DataManagerTransAd.getInstance().readFlag(ConstantsTransAd.IS_PREMIUM_USR) == 1) {
            hideAdContainer();
            return;
        }
        refreshInProgress = true;
        boolean showAd = false;
        if (nativeAdShown) {
            boolean refreshDue = (nativeAdLoadTime == 0) || (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - nativeAdLoadTime) > DataManagerTransAd.getInstance().getNativeRefreshSec());
            if (refreshDue && !refreshPending) {
                // Setting refreshPending now stops a second refresh from posting again before the
                // posted task runs.
                refreshPending = true;
                showAd = true;
            }
        } else if (fallbackAdShown && fallbackAdShowTime != 0) {
            // The fallback promo uses its own interval and needs a recorded show time.
            boolean refreshDue = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - fallbackAdShowTime) > DataManagerTransAd.getInstance().getOurAdRefreshSec();
            if (refreshDue) {
                showAd = true;
            }
        }
        if (showAd) {
            if (adContainer != null) {
                // View.post runs the task later on the UI thread, so refreshInProgress has already
                // been cleared by the time it runs.
                adContainer.post(new BottomSheetConfigTask(this, 1));
            }
        }
        refreshInProgress = false;
    }

    /**
     * Picks what to show. The rate promo is chosen while promoType is 1 and the rate_from_ad flag
     * is 0. Otherwise the premium promo is shown if hasInAppSubscription is true and both
     * pro_headline and pro_desc are non-empty. Otherwise the slot is hidden. The show time is
     * recorded first, even on the hiding paths, so refreshAd can try again later.
     */
    public final void showFallbackAd() {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        fallbackAdShown = true;
        fallbackAdShowTime = System.currentTimeMillis();

        int ratedFromAd = DataManagerTransAd.getInstance().readFlag("rate_from_ad");

        if (promoType == 1 && ratedFromAd == 0) {
            View promoView = getLayoutInflater().inflate(R.layout.ad_ourrate, adContentLayout, false);

            ImageView adAppIcon = promoView.findViewById(R.id.rateAdIcon);

            TextView headlineView = promoView.findViewById(R.id.rateAdHeadline);
            TextView bodyView = promoView.findViewById(R.id.rateAdBody);
            Button ctaButton = promoView.findViewById(R.id.rateAdBtn);

            RequestOptions requestOptions = new RequestOptions();

            Glide.with(this)
                    .load(R.drawable.ourrate_icon)
                    .apply(requestOptions)
                    .into(adAppIcon);

            // Remote config strings set the texts, with the app's string resources as defaults.
            ctaButton.setText(DataManagerTransAd.getInstance().getConfigString("rate_btn", getString(R.string.rater_btn_txt)));
            headlineView.setText(DataManagerTransAd.getInstance().getConfigString("rate_headline", getString(R.string.rater_headline)));
            bodyView.setText(DataManagerTransAd.getInstance().getConfigString("rate_desc", getString(R.string.rate_body)));

            ctaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilTransAd.rateApp(screenName);
                }
            });

            // Replaces any previous ad; the placeholder is hidden only after the promo is in
            // place.
            adContentLayout.removeAllViews();
            adContentLayout.addView(promoView);
            adContentLayout.setVisibility(View.VISIBLE);
            adPlaceholderView.setVisibility(View.GONE);
            UtilTransAd.logEvent("impr_ratereview_ad");

        } else if (DataManagerTransAd.getInstance().hasInAppSubscription()) {

            String headlineStr = DataManagerTransAd.getInstance().getConfigString("pro_headline", "");
            String bodyStr = DataManagerTransAd.getInstance().getConfigString("pro_desc", "");

            // Unlike the button text, the headline and body have no built-in default, so missing
            // config hides the whole slot.
            if (headlineStr.isEmpty() || bodyStr.isEmpty()) {
                hideAdContainer();
                return;
            }

            LayoutInflater inflater = getLayoutInflater();
            View promoView = inflater.inflate(R.layout.view_premium_ad, adContentLayout, false);

            ImageView premiumAdIcon = promoView.findViewById(R.id.premiumAdIcon);
            TextView headlineView = promoView.findViewById(R.id.premiumAdHeadline);
            TextView bodyView = promoView.findViewById(R.id.premiumAdBody);
            Button ctaButton = promoView.findViewById(R.id.premiumAdBtn);

            RequestOptions requestOptions = new RequestOptions();

            Glide.with(this)
                    .load(R.drawable.premium_icon)
                    .apply(requestOptions)
                    .into(premiumAdIcon);

            ctaButton.setText(DataManagerTransAd.getInstance().getConfigString("pro_btn", getString(R.string.buy_premium_btn_txt)));
            headlineView.setText(headlineStr);
            bodyView.setText(bodyStr);

            ctaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UtilTransAd.logEvent("click_probuy_ad");
                    if (listener != null)
                        listener.openPremiumActivity();
                }
            });

            adContentLayout.removeAllViews();
            adContentLayout.addView(promoView);
            adContentLayout.setVisibility(View.VISIBLE);
            adPlaceholderView.setVisibility(View.GONE);
            UtilTransAd.logEvent("impr_probuy_ad");

        } else {
            hideAdContainer();
        }
    }

    /**
     * Hides only the outer container; adContentLayout keeps its child until the next load clears
     * it.
     */
    public final void hideAdContainer() {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each call resizes and shows the placeholder, then either renders a cached ad at once or
     * starts an AdLoader request whose callbacks render the ad or fall back to a promo. It returns
     * early when the activity is gone, the fragment is detached, or a load is already running.
     */
    public final void loadNativeAd() {

        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        // With no ad unit, it clears the pending flag and shows a promo instead of requesting.
        if (adUnitId.isEmpty()) {
            if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            refreshPending = false;
            showFallbackAd();
            return;
        }

        if (adLoading) return;
        adLoading = true;

        // Placeholder height matches the dimension of the layout inflated later for the same type.
        if (layoutType == 2) {
            if (adPlaceholderView != null) {
                adPlaceholderView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_max_height);
            }
        } else if (layoutType == 3) {
            if (adPlaceholderView != null) {
                adPlaceholderView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_min_height);
            }
        } else if (layoutType == 4) {
            if (adPlaceholderView != null) {
                adPlaceholderView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_banner_height);
            }
        } else if (layoutType == 5) {
            if (adPlaceholderView != null) {
                adPlaceholderView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_video_height);
            }
        } else {
            if (adPlaceholderView != null) {
                adPlaceholderView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.native_max_height);
            }
        }
        if (adPlaceholderView != null) {
            adPlaceholderView.requestLayout();
            adPlaceholderView.setVisibility(View.VISIBLE);
        }
        adContentLayout.setVisibility(View.GONE);
        adContentLayout.removeAllViews();

        // Other types release the previous cached ad and take a new one, which may be null and
        // then leads to a network request.
        if (layoutType != 5) {
            if (nativeAd != null) {
                nativeAd.setOnPaidEventListener(null);
                nativeAd.destroy();
                nativeAd = null;
            }
            nativeAd = NativeManagerTransTransAd.getInstance().getNativeCacheAd(false);
        }

        // Type 5 always takes the network branch, even if an older cached ad is still held.
        if (layoutType != 5 && nativeAd != null) {

            if (!isAdded()) {
                nativeAd.setOnPaidEventListener(null);
                nativeAd.destroy();
                nativeAd = null;
                return;
            }

            // cached ad logic

            NativeManagerTransTransAd.getInstance().setNativeCacheListener(new AdCloseListener() {
                @Override
                public void onAdClosed() {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                if (UtilTransAd.isNetworkAvailable()) {
                                    loadNativeAd();
                                }
                            }
                        }
                    }, 1000);
                }
            });

            cacheListenerSet = true;

            // A cached ad is rendered synchronously, so the load ends here.
            adLoading = false;
            nativeAdShown = true;
            nativeAdLoadTime = System.currentTimeMillis();

            // Each paid event is logged as a Native impression value.
            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    UtilTransAd.logAdImpression(adValue, "Native");
                }
            });

            NativeAdView newAdView;
            if (layoutType == 2) {
                newAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_max, adContentLayout, false);
            } else if (layoutType == 3) {
                newAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_min, adContentLayout, false);
            } else if (layoutType == 4) {
                newAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_banner, adContentLayout, false);
            } else if (layoutType == 5) {
                newAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_video, adContentLayout, false);
            } else {
                newAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_max, adContentLayout, false);
            }
            adContentLayout.removeAllViews();

            if (layoutType == 5) {
                bindNativeAdViewWithMedia(nativeAd, newAdView);
            } else {
                bindNativeAdView(nativeAd, newAdView);
            }

            adContentLayout.addView(newAdView);
            adContentLayout.setVisibility(View.VISIBLE);
            adPlaceholderView.setVisibility(View.GONE);
            // Rendering ends any pending refresh and replaces a promo.
            refreshPending = false;
            fallbackAdShown = false;
        } else {
            // Requests a fresh ad. The lifecycle checks are repeated inside the callbacks because
            // the fragment or activity may be gone by the time they run.
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(getActivity(), adUnitId);

            adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd loadedAd) {

                    // An ad arriving after the screen is gone is destroyed at once rather than
                    // kept.
                    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                        loadedAd.setOnPaidEventListener(null);
                        loadedAd.destroy();
                        return;
                    }

                    if (!isAdded()) {
                        loadedAd.setOnPaidEventListener(null);
                        loadedAd.destroy();
                        return;
                    }

                    adLoading = false;
                    // An earlier pending ad is released before the new one takes its place.
                    if (pendingNativeAd != null) {
                        pendingNativeAd.setOnPaidEventListener(null);
                        pendingNativeAd.destroy();
                    }
                    pendingNativeAd = loadedAd;
                    nativeAdShown = true;
                    nativeAdLoadTime = System.currentTimeMillis();

                    pendingNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            UtilTransAd.logAdImpression(adValue, "Native");
                        }
                    });

                    // The slot is shown without going through showAdContainer, which would start
                    // another load and clear the flags set just above.
                    if (adContainer != null) {
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                        pendingNativeAd.setOnPaidEventListener(null);
                        pendingNativeAd.destroy();
                        return;
                    }

                    NativeAdView adView;
                    if (layoutType == 2) {
                        adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_max, adContentLayout, false);
                    } else if (layoutType == 3) {
                        adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_min, adContentLayout, false);
                    } else if (layoutType == 4) {
                        adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_banner, adContentLayout, false);
                    } else if (layoutType == 5) {
                        adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_video, adContentLayout, false);
                    } else {
                        adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_max, adContentLayout, false);
                    }

                    adContentLayout.removeAllViews();

                    if (layoutType == 5) {
                        bindNativeAdViewWithMedia(pendingNativeAd, adView);
                    } else {
                        bindNativeAdView(pendingNativeAd, adView);
                    }

                    adContentLayout.addView(adView);
                    adContentLayout.setVisibility(View.VISIBLE);
                    adPlaceholderView.setVisibility(View.GONE);
                    refreshPending = false;
                    fallbackAdShown = false;
                }
            });


            // Retries a load 1000 ms after the ad reports closed, with the same checks as the
            // cache listener.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdClosed() {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                if (UtilTransAd.isNetworkAvailable()) {
                                    loadNativeAd();
                                }
                            }
                        }
                    }, 1000);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {

                    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }

                    adLoading = false;
                    nativeAdShown = false;
                    refreshPending = false;
                    showFallbackAd();
                }
            };

            AdLoader adLoader = adLoaderBuilder.withAdListener(adListener).build();

            // The callbacks fire later, so loadNativeAd returns with adLoading still true.
            adLoader.loadAd(new AdRequest.Builder().build());

        }

    }

    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout given to the constructor.
        return inflater.inflate(layoutRes, container, false);
    }

    

    /**
     * Releases both ads, removing each paid listener before destroying it.
     */
    @Override
    public void onDestroy() {

        nativeAdShown = false;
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
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    /**
     * Removes the cache listener while paused; onResume registers a new one with the same reload
     * behaviour.
     */
    @Override
    public void onPause() {
        if (cacheListenerSet) {
            NativeManagerTransTransAd.getInstance().clearNativeCacheListener();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cacheListenerSet) {
            NativeManagerTransTransAd.getInstance().setNativeCacheListener(new AdCloseListener() {
                @Override
                public void onAdClosed() {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                if (UtilTransAd.isNetworkAvailable()) {
                                    loadNativeAd();
                                }
                            }
                        }
                    }, 1000);
                }
            });
        }
        // The first resume follows onViewCreated, which already posted the setup task or called
        // refreshAd.
        if (skipFirstResume) {
            skipFirstResume = false;
        } else {
            refreshAd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        View view = getView();

        if (view != null) {
            View parent = (View) view.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            
            // Make the sheet fill the available width
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            parent.setLayoutParams(params);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view;

        if (!deferAdLoad) {
            adContainer = view.findViewById(R.id.bottomAdContainer);
            if (adContainer != null) {
                // The setup task with code 0 runs later on the UI thread, after this callback has
                // returned.
                adContainer.post(new BottomSheetConfigTask(this, 0));
            }
        } else {
            refreshAd();
        }

        if (listener != null) {
            listener.onViewReady(view);
        }
    }

}
