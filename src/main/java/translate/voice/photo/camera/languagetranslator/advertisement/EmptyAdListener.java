/*
 * No-op AdListenerTransAd for callers that ignore ad status.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

public final class EmptyAdListener implements AdListenerTransAd {
    @Override
    public final void onAdStatus(int status) {
    }
}
