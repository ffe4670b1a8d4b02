/*
 * Takes the app-open ad's final status, records on the splash manager whether the ad was shown,
 * and then moves the splash on to the next activity.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

/**
 * {@link AdListenerTransAd} for the app-open splash mode that opens the next activity on result.
 */
class SplashAppOpenListener implements AdListenerTransAd {
    public final SplashManagerTransAd splashManager;

    public SplashAppOpenListener(SplashManagerTransAd splashActivity) {
        this.splashManager = splashActivity;
    }

    @Override
    public void onAdStatus(int adStatus) {
        // Same mapping as the other app-open listener: only status 1 marks the ad as displayed.
        boolean displayed = true;
        if (adStatus != ConstantsTransAd.AD_STATUS_DONE) {
            displayed = false;
        }
        splashManager.isSplashAdDisplayed = displayed;
        // Called for every status, so a failed ad still leads on to the next screen.
        splashManager.openNextActivityFromHere();
    }
}
