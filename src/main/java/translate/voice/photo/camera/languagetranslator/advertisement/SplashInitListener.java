/*
 * Empty completion listener for Mobile Ads initialization: whatever status arrives, nothing runs.
 */
package translate.voice.photo.camera.languagetranslator.advertisement;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SplashInitListener implements OnInitializationCompleteListener {
    public SplashInitListener() {
    }

    /**
     * The initialization status is ignored; completion triggers nothing.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
