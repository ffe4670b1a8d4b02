/*
 * Retries the global interstitial load for the manager behind a RetryLoadCallbackTransAd, unless a
 * fallback load is already running. Before calling loadGlobalInterAd it marks the manager as
 * retrying and records the retry start time. Both mode branches run the same steps.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

public final class InterstitialRetryTask implements Runnable {
    public final int mode;
    public final RetryLoadCallbackTransAd owner;

    public InterstitialRetryTask(RetryLoadCallbackTransAd owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                InterstitialManagerTransTransAd manager = owner.adManager;
                // Skipped while isFallbackLoading is set, so this task does not start a second
                // load alongside the fallback one.
                if (!manager.isFallbackLoading) {
                    manager.isRetrying = true;
                    manager.retryStartTime = System.currentTimeMillis();
                    manager.loadGlobalInterAd();
                    return;
                }
                return;
            default:
                manager = owner.adManager;
                if (!manager.isFallbackLoading) {
                    manager.isRetrying = true;
                    manager.retryStartTime = System.currentTimeMillis();
                    manager.loadGlobalInterAd();
                }
                return;
        }
    }
}
