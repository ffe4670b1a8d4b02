/*
 * Callback that hands its caller an integer ad status.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

public interface AdListenerTransAd {
    void onAdStatus(int status);
}
