/*
 * Behaves like SplashAppOpenListener: status 1 is stored as displayed, any other status as not
 * displayed, and then the splash proceeds.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

/**
 * {@link AdListenerTransAd} for the app-open splash flow that opens the next activity on result.
 */
class SplashFallbackAppOpenListener implements AdListenerTransAd {
    public final SplashManagerTransAd splashManager;

    /**
     * Creates the listener for the app-open splash flow.
     *
     * @param splashActivity the splash activity to navigate from on completion.
     */
    public SplashFallbackAppOpenListener(SplashManagerTransAd splashActivity) {
        this.splashManager = splashActivity;
    }

    /**
     * Records the ad display state and opens the next activity.
     * The ad counts as displayed when the status is 1.
     *
     * @param adStatus the display status of the app-open ad.
     */
    @Override
    public void onAdStatus(int adStatus) {
        // Only status 1 counts as displayed. Every status still leads to the next activity, so the
        // splash never stalls on a failed ad.
        boolean displayed = adStatus == ConstantsTransAd.AD_STATUS_DONE;
        // The flag is written first, so it already holds this result when openNextActivityFromHere
        // runs.
        splashManager.isSplashAdDisplayed = displayed;
        splashManager.openNextActivityFromHere();
    }
}
