package translate.voice.photo.camera.languagetranslator.advertisement;

public final class ConsentFormCallback implements G3.c_2 {
    public final ConsentManagerTransAd.OnConsentGatheringCompleteListener listener;

    public ConsentFormCallback(ConsentManagerTransAd.OnConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    public final void a(G3.i formError) {
        listener.consentGatheringComplete(formError);
    }
}
