/*
 * Hands the confirm button's tap to the ad manager. The ad listener is given this click listener,
 * and through its activity field it reaches the screen.
 */
package clicks;

import android.view.View;

import app.listener.LanguageAdListener;
import translate.voice.photo.camera.languagetranslator.activity.AppLanguageSetActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.IntroManagerTransAd;

/**
 * The app-language screen's confirm button (kind 5): it shows the intro interstitial, and
 * LanguageAdListener stores the chosen language and moves on once the ad reports back.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final AppLanguageSetActivity activity;

    public ConfirmClickListener(AppLanguageSetActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each tap requests the interstitial again through the IntroManagerTransAd instance that
        // getInstance returns.
        IntroManagerTransAd.getInstance().showIntroInterAd(activity, new LanguageAdListener(this));
    }
}
