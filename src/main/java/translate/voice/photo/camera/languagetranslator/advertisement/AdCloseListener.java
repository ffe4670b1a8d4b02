package translate.voice.photo.camera.languagetranslator.advertisement;

/**
 * Simple callback for when an ad closes
 */
public interface AdCloseListener {
    /**
     * Called when an ad is dismissed. NativeCacheCloseListener uses it to schedule a reload.
     */
    void onAdClosed();
}
