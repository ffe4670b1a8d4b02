/*
 * Completion listener handed to MobileAds.initialize by the application branch of AdLoadTask; it
 * ignores the initialization status it receives.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initStatus) {
        // Nothing to do once the SDK is ready.
    }
}
