/*
 * Receives loaded native ads and routes each one to the holder named by kind: 0 an activity, 1 a
 * bottom sheet, 2 a dialog, 3 a fragment, and any other value a NativeManagerTransTransAd cache.
 * For a screen holder it checks that the host is still usable, replaces and destroys the previous
 * ad, and attaches a paid-event listener. It then inflates the layout picked by the holder's
 * design type, binds the ad and swaps it into the container in place of the placeholder. For the
 * cache it appends the ad and evicts the oldest one when the cache is full. The same object also
 * forwards consent-update failures to a consent listener.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import translate.voice.photo.camera.languagetranslator.R;

public final class NativeAdLoadHandler implements NativeAd.OnNativeAdLoadedListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Decides which class target is cast to in onNativeAdLoaded; a kind that does not match the
     * target's class fails the cast.
     */
    public final int kind;
    public final Object target;

    public NativeAdLoadHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used when target is a consent-gathering listener: the update failure is reported as the end
     * of gathering, with the error passed through.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentManagerTransAd.OnConsentGatheringCompleteListener) this.target).consentGatheringComplete(formError);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Each host case ends in break or return on every branch, so no case falls into the next.
        switch (this.kind) {
            case 2:
                DialogManagerTransAd dialogManagerTransAd = (DialogManagerTransAd) this.target;
                // The dialog must be attached, and its activity must not be destroyed, finishing
                // or recreating for a configuration change. Otherwise the new ad is destroyed at
                // once so that a dead host does not keep it.
                if (dialogManagerTransAd.isAdded() && dialogManagerTransAd.getActivity() != null && !dialogManagerTransAd.getActivity().isDestroyed() && !dialogManagerTransAd.getActivity().isFinishing() && !dialogManagerTransAd.getActivity().isChangingConfigurations()) {
                    // The loading flag is cleared only on the accepted path; a rejected ad leaves
                    // it unchanged.
                    dialogManagerTransAd.loading = false;
                    // The previous ad loses its paid-event listener before it is destroyed, so a
                    // replaced ad stops reporting paid events.
                    NativeAd oldDialogAd = dialogManagerTransAd.pendingNativeAd;
                    if (oldDialogAd != null) {
                        oldDialogAd.setOnPaidEventListener(null);
                        dialogManagerTransAd.pendingNativeAd.destroy();
                        dialogManagerTransAd.pendingNativeAd = null;
                    }
                    dialogManagerTransAd.pendingNativeAd = nativeAd;
                    // A second attachment check after the swap: if the dialog is no longer
                    // attached, the new ad is destroyed and nothing is inflated.
                    if (!dialogManagerTransAd.isAdded()) {
                        nativeAd.destroy();
                        break;
                    } else {
                        // nativeShown and nativeLoadedAt record that a native ad is live and when
                        // it arrived.
                        dialogManagerTransAd.nativeShown = true;
                        dialogManagerTransAd.nativeLoadedAt = System.currentTimeMillis();
                        dialogManagerTransAd.pendingNativeAd.setOnPaidEventListener(new NativePaidEventListener());
                        // Picks the layout by layoutType: 2 small, 3 large, 4 half, 5 full media,
                        // and any other value the small layout. The config's default design_type
                        // of 1 therefore gets the small layout. Inflating with attachToRoot false
                        // gives the view adLayout's layout params without adding it yet.
                        NativeAdView dialogAdView = dialogManagerTransAd.layoutType == 2 ? (NativeAdView) dialogManagerTransAd.getLayoutInflater().inflate(R.layout._3l_small_unified_space, dialogManagerTransAd.adLayout, false) : dialogManagerTransAd.layoutType == 3 ? (NativeAdView) dialogManagerTransAd.getLayoutInflater().inflate(R.layout._3l_large_unified_space, dialogManagerTransAd.adLayout, false) : dialogManagerTransAd.layoutType == 4 ? (NativeAdView) dialogManagerTransAd.getLayoutInflater().inflate(R.layout._3l_half_unified_space, dialogManagerTransAd.adLayout, false) : dialogManagerTransAd.layoutType == 5 ? (NativeAdView) dialogManagerTransAd.getLayoutInflater().inflate(R.layout._3l_full_media_unified_space, dialogManagerTransAd.adLayout, false) : (NativeAdView) dialogManagerTransAd.getLayoutInflater().inflate(R.layout._3l_small_unified_space, dialogManagerTransAd.adLayout, false);
                        // Old views are cleared before the new one is added, so the container
                        // holds exactly one ad view.
                        dialogManagerTransAd.adLayout.removeAllViews();
                        // Only layout 5 inflates the full media layout, so only it gets the
                        // media-aware binder.
                        if (dialogManagerTransAd.layoutType == 5) {
                            DialogManagerTransAd.populateMediaAdView(nativeAd, dialogAdView);
                        } else {
                            DialogManagerTransAd.populateNativeAdView(nativeAd, dialogAdView);
                        }
                        // The view is added only after it is bound, then the container is made
                        // visible.
                        dialogManagerTransAd.adLayout.addView(dialogAdView);
                        dialogManagerTransAd.adLayout.setVisibility(View.VISIBLE);
                        dialogManagerTransAd.placeholderText.setVisibility(View.GONE);
                        // Both flags are reset now that a newly loaded native ad fills the slot.
                        dialogManagerTransAd.refreshPending = false;
                        dialogManagerTransAd.ourAdShown = false;
                        break;
                    }
                } else {
                    nativeAd.destroy();
                    return;
                }
            // Fragment host: the same steps as the dialog case, using adType and adHolder, and
            // afterwards any banner is torn down.
            case 3:
                FragmentBannerNativeTransAd fragmentBannerNativeTransAd = (FragmentBannerNativeTransAd) this.target;
                if (fragmentBannerNativeTransAd.isAdded() && fragmentBannerNativeTransAd.getActivity() != null && !fragmentBannerNativeTransAd.getActivity().isDestroyed() && !fragmentBannerNativeTransAd.getActivity().isFinishing() && !fragmentBannerNativeTransAd.getActivity().isChangingConfigurations()) {
                    fragmentBannerNativeTransAd.nativeLoading = false;
                    NativeAd oldFragmentAd = fragmentBannerNativeTransAd.nativeAd;
                    if (oldFragmentAd != null) {
                        oldFragmentAd.setOnPaidEventListener(null);
                        fragmentBannerNativeTransAd.nativeAd.destroy();
                        fragmentBannerNativeTransAd.nativeAd = null;
                    }
                    fragmentBannerNativeTransAd.nativeAd = nativeAd;
                    // Same second attachment check as for the dialog; a detached fragment gets no
                    // view.
                    if (!fragmentBannerNativeTransAd.isAdded()) {
                        nativeAd.destroy();
                        break;
                    } else {
                        // nativeActive and nativeActiveAt serve here as the live flag and arrival
                        // time.
                        fragmentBannerNativeTransAd.nativeActive = true;
                        fragmentBannerNativeTransAd.nativeActiveAt = System.currentTimeMillis();
                        fragmentBannerNativeTransAd.nativeAd.setOnPaidEventListener(new NativePaidEventListener());
                        NativeAdView fragmentAdView = fragmentBannerNativeTransAd.adType == 2 ? (NativeAdView) fragmentBannerNativeTransAd.getLayoutInflater().inflate(R.layout._3l_small_unified_space, fragmentBannerNativeTransAd.adHolder, false) : fragmentBannerNativeTransAd.adType == 3 ? (NativeAdView) fragmentBannerNativeTransAd.getLayoutInflater().inflate(R.layout._3l_large_unified_space, fragmentBannerNativeTransAd.adHolder, false) : fragmentBannerNativeTransAd.adType == 4 ? (NativeAdView) fragmentBannerNativeTransAd.getLayoutInflater().inflate(R.layout._3l_half_unified_space, fragmentBannerNativeTransAd.adHolder, false) : fragmentBannerNativeTransAd.adType == 5 ? (NativeAdView) fragmentBannerNativeTransAd.getLayoutInflater().inflate(R.layout._3l_full_media_unified_space, fragmentBannerNativeTransAd.adHolder, false) : (NativeAdView) fragmentBannerNativeTransAd.getLayoutInflater().inflate(R.layout._3l_small_unified_space, fragmentBannerNativeTransAd.adHolder, false);
                        fragmentBannerNativeTransAd.adHolder.removeAllViews();
                        if (fragmentBannerNativeTransAd.adType == 5) {
                            FragmentBannerNativeTransAd.bindNativeAdWithMedia(nativeAd, fragmentAdView);
                        } else {
                            FragmentBannerNativeTransAd.bindNativeAd(nativeAd, fragmentAdView);
                        }
                        fragmentBannerNativeTransAd.adHolder.addView(fragmentAdView);
                        fragmentBannerNativeTransAd.adHolder.setVisibility(View.VISIBLE);
                        fragmentBannerNativeTransAd.placeholder.setVisibility(View.GONE);
                        fragmentBannerNativeTransAd.refreshPending = false;
                        fragmentBannerNativeTransAd.ourAdActive = false;
                        // The native ad replaces any banner shown so far.
                        if (fragmentBannerNativeTransAd.bannerView != null) {
                            // The banner's paid-event listener is removed before destroy, as with
                            // replaced native ads.
                            fragmentBannerNativeTransAd.bannerView.setOnPaidEventListener(null);
                            fragmentBannerNativeTransAd.bannerView.destroy();
                            fragmentBannerNativeTransAd.bannerView = null;
                        }
                        break;
                    }
                } else {
                    nativeAd.destroy();
                    return;
                }
            // Bottom sheet host: the dialog steps using layoutType and adContentLayout; the flag
            // reset at the end is fallbackAdShown.
            case 1:
                BottomSheetDialogManagerTransAd bottomSheetDialogManagerTransAd = (BottomSheetDialogManagerTransAd) this.target;
                if (bottomSheetDialogManagerTransAd.isAdded() && bottomSheetDialogManagerTransAd.getActivity() != null && !bottomSheetDialogManagerTransAd.getActivity().isDestroyed() && !bottomSheetDialogManagerTransAd.getActivity().isFinishing() && !bottomSheetDialogManagerTransAd.getActivity().isChangingConfigurations()) {
                    bottomSheetDialogManagerTransAd.adLoading = false;
                    // The earlier pending ad is unhooked and destroyed before the new one takes
                    // its place.
                    NativeAd oldSheetAd = bottomSheetDialogManagerTransAd.pendingNativeAd;
                    if (oldSheetAd != null) {
                        oldSheetAd.setOnPaidEventListener(null);
                        bottomSheetDialogManagerTransAd.pendingNativeAd.destroy();
                        bottomSheetDialogManagerTransAd.pendingNativeAd = null;
                    }
                    bottomSheetDialogManagerTransAd.pendingNativeAd = nativeAd;
                    if (!bottomSheetDialogManagerTransAd.isAdded()) {
                        nativeAd.destroy();
                        break;
                    } else {
                        // nativeAdShown and nativeAdLoadTime mark the ad as live and when it
                        // arrived.
                        bottomSheetDialogManagerTransAd.nativeAdShown = true;
                        bottomSheetDialogManagerTransAd.nativeAdLoadTime = System.currentTimeMillis();
                        bottomSheetDialogManagerTransAd.pendingNativeAd.setOnPaidEventListener(new NativePaidEventListener());
                        NativeAdView sheetAdView = bottomSheetDialogManagerTransAd.layoutType == 2 ? (NativeAdView) bottomSheetDialogManagerTransAd.getLayoutInflater().inflate(R.layout._3l_small_unified_space, bottomSheetDialogManagerTransAd.adContentLayout, false) : bottomSheetDialogManagerTransAd.layoutType == 3 ? (NativeAdView) bottomSheetDialogManagerTransAd.getLayoutInflater().inflate(R.layout._3l_large_unified_space, bottomSheetDialogManagerTransAd.adContentLayout, false) : bottomSheetDialogManagerTransAd.layoutType == 4 ? (NativeAdView) bottomSheetDialogManagerTransAd.getLayoutInflater().inflate(R.layout._3l_half_unified_space, bottomSheetDialogManagerTransAd.adContentLayout, false) : bottomSheetDialogManagerTransAd.layoutType == 5 ? (NativeAdView) bottomSheetDialogManagerTransAd.getLayoutInflater().inflate(R.layout._3l_full_media_unified_space, bottomSheetDialogManagerTransAd.adContentLayout, false) : (NativeAdView) bottomSheetDialogManagerTransAd.getLayoutInflater().inflate(R.layout._3l_small_unified_space, bottomSheetDialogManagerTransAd.adContentLayout, false);
                        bottomSheetDialogManagerTransAd.adContentLayout.removeAllViews();
                        if (bottomSheetDialogManagerTransAd.layoutType == 5) {
                            BottomSheetDialogManagerTransAd.bindNativeAdViewWithMedia(nativeAd, sheetAdView);
                        } else {
                            BottomSheetDialogManagerTransAd.bindNativeAdView(nativeAd, sheetAdView);
                        }
                        bottomSheetDialogManagerTransAd.adContentLayout.addView(sheetAdView);
                        bottomSheetDialogManagerTransAd.adContentLayout.setVisibility(View.VISIBLE);
                        bottomSheetDialogManagerTransAd.adPlaceholderView.setVisibility(View.GONE);
                        bottomSheetDialogManagerTransAd.refreshPending = false;
                        bottomSheetDialogManagerTransAd.fallbackAdShown = false;
                        break;
                    }
                } else {
                    nativeAd.destroy();
                    return;
                }
            // Activity host: there is no attachment to check, only that the activity is not
            // destroyed, finishing or changing configuration.
            case 0:
                final ActivityBannerNativeTransAd activityBannerNativeTransAd = (ActivityBannerNativeTransAd) this.target;
                if (activityBannerNativeTransAd.isDestroyed() || activityBannerNativeTransAd.isFinishing() || activityBannerNativeTransAd.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                activityBannerNativeTransAd.nativeLoading = false;
                // The earlier pending ad is unhooked and destroyed before the new one replaces it.
                NativeAd oldActivityAd = activityBannerNativeTransAd.pendingNativeAd;
                if (oldActivityAd != null) {
                    oldActivityAd.setOnPaidEventListener(null);
                    activityBannerNativeTransAd.pendingNativeAd.destroy();
                    activityBannerNativeTransAd.pendingNativeAd = null;
                }
                activityBannerNativeTransAd.pendingNativeAd = nativeAd;
                // nativeShown and nativeLoadTime mark the ad as live and when it arrived.
                activityBannerNativeTransAd.nativeShown = true;
                activityBannerNativeTransAd.nativeLoadTime = System.currentTimeMillis();
                activityBannerNativeTransAd.pendingNativeAd.setOnPaidEventListener(new NativePaidEventListener());
                // Same layout choice as the other hosts, keyed on adMode: 2 small, 3 large, 4
                // half, 5 full media, anything else small.
                NativeAdView activityAdView = activityBannerNativeTransAd.adMode == 2 ? (NativeAdView) activityBannerNativeTransAd.getLayoutInflater().inflate(R.layout._3l_small_unified_space, activityBannerNativeTransAd.adContainer, false) : activityBannerNativeTransAd.adMode == 3 ? (NativeAdView) activityBannerNativeTransAd.getLayoutInflater().inflate(R.layout._3l_large_unified_space, activityBannerNativeTransAd.adContainer, false) : activityBannerNativeTransAd.adMode == 4 ? (NativeAdView) activityBannerNativeTransAd.getLayoutInflater().inflate(R.layout._3l_half_unified_space, activityBannerNativeTransAd.adContainer, false) : activityBannerNativeTransAd.adMode == 5 ? (NativeAdView) activityBannerNativeTransAd.getLayoutInflater().inflate(R.layout._3l_full_media_unified_space, activityBannerNativeTransAd.adContainer, false) : (NativeAdView) activityBannerNativeTransAd.getLayoutInflater().inflate(R.layout._3l_small_unified_space, activityBannerNativeTransAd.adContainer, false);
                activityBannerNativeTransAd.adContainer.removeAllViews();
                if (activityBannerNativeTransAd.adMode == 5) {
                    ActivityBannerNativeTransAd.populateVideoNativeAdView(nativeAd, activityAdView);
                } else {
                    ActivityBannerNativeTransAd.populateNativeAdView(nativeAd, activityAdView);
                }
                activityBannerNativeTransAd.adContainer.addView(activityAdView);
                activityBannerNativeTransAd.adContainer.setVisibility(View.VISIBLE);
                // Once the ad is visible the placeholder is hidden, and refreshPending and
                // isOurAdShowing are reset as for the other hosts.
                activityBannerNativeTransAd.placeholderView.setVisibility(View.GONE);
                activityBannerNativeTransAd.refreshPending = false;
                activityBannerNativeTransAd.isOurAdShowing = false;
                // The native ad replaces any banner shown so far.
                if (activityBannerNativeTransAd.bannerAdView != null) {
                    activityBannerNativeTransAd.bannerAdView.setOnPaidEventListener(null);
                    activityBannerNativeTransAd.bannerAdView.destroy();
                    activityBannerNativeTransAd.bannerAdView = null;
                }
                break;
            // Cache target: the queue is changed only while holding the manager's monitor, so code
            // that also synchronizes on the manager sees a consistent cache.
            default:
                NativeManagerTransTransAd nativeManagerTransTransAd = (NativeManagerTransTransAd) this.target;
                synchronized (nativeManagerTransTransAd) {
                    // A null ad is ignored and the cache is left as it is.
                    if (nativeAd != null) {
                        // Drop the oldest cached ad once the cache is full.
                        if (nativeManagerTransTransAd.adCache.size() >= DataManagerTransAd.getInstance().getMaxNativeCacheSize()) {
                            // poll removes the queue's head and offer adds at its tail. For
                            // example, with a limit of 3 and 3 ads cached, one ad is removed and
                            // destroyed, and the new one brings the count back to 3.
                            NativeAd oldestAd = nativeManagerTransTransAd.adCache.poll();
                            // The null check covers poll on an empty queue, which returns null.
                            if (oldestAd != null) {
                                oldestAd.destroy();
                            }
                        }
                        nativeManagerTransTransAd.adCache.offer(nativeAd);
                    }
                }
                return;
        }
    }
}
