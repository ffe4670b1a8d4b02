package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Loads an interstitial with the given context and unit id. The callback receives the manager,
 * listener and context.
 */
public final class InterstitialLoadTask implements Runnable {
    public final InterstitialManagerTransTransAd manager;
    public final g.k_2 context;
    public final String adUnitId;
    public final AdListenerTransAd listener;

    public InterstitialLoadTask(InterstitialManagerTransTransAd manager, g.k_2 context, String adUnitId, AdListenerTransAd listener) {
        this.manager = manager;
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // getClass() throws NullPointerException early if the manager is null.
        this.manager.getClass();
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this.context, this.adUnitId, request, new InterstitialManagerTransTransAd$4(this.manager, this.listener, this.context));
    }
}
