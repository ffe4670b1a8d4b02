/*
 * Loads an interstitial for the given activity and unit id, sending the result to a
 * ShowLoadCallbackTransAd that holds the manager, listener and activity.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadTask implements Runnable {
    public final InterstitialManagerTransTransAd manager;
    public final AppCompatActivity context;
    public final String adUnitId;
    public final AdListenerTransAd listener;

    public InterstitialLoadTask(InterstitialManagerTransTransAd manager, AppCompatActivity context, String adUnitId, AdListenerTransAd listener) {
        this.manager = manager;
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // getClass throws NullPointerException on a null manager, so the task fails before any
        // request is built.
        this.manager.getClass();
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this.context, this.adUnitId, request, new ShowLoadCallbackTransAd(this.manager, this.listener, this.context));
    }
}
