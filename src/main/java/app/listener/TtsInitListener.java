/*
 * Applies a language to a text-to-speech engine once that engine finishes initialising. The
 * language tag is fixed at construction, and mode picks the engine: 0 is the text screen's
 * fromTts, 1 is its toTts, and any other mode is the phrase screen's textToSpeech. host is typed
 * as the shared ad base activity and cast per mode, so the mode must match the real activity or a
 * ClassCastException follows.
 */
package app.listener;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final int mode;
    public final ActivityBannerNativeTransAd host;
    public final String language;

    public TtsInitListener(ActivityBannerNativeTransAd host, String language, int mode) {
        this.mode = mode;
        this.host = host;
        this.language = language;
    }

    @Override
    public final void onInit(int status) {
        String language = this.language;
        ActivityBannerNativeTransAd host = this.host;
        switch (mode) {
            case 0:
                // status is compared only with ERROR, so SUCCESS and any other value go on to set
                // the language.
                TextTranslateActivity textTranslateActivity = (TextTranslateActivity) host;
                // On failure no language is set and nothing is reported.
                if (status != TextToSpeech.ERROR) {
                    // The tag used is the one passed to the constructor, so a language chosen
                    // after construction takes effect only through a new listener.
                    textTranslateActivity.fromTts.setLanguage(Locale.forLanguageTag(language));
                } else {
                    textTranslateActivity.getClass();
                }
                break;
            case 1:
                TextTranslateActivity textTranslateActivity2 = (TextTranslateActivity) host;
                if (status != TextToSpeech.ERROR) {
                    textTranslateActivity2.toTts.setLanguage(Locale.forLanguageTag(language));
                } else {
                    textTranslateActivity2.getClass();
                }
                break;
            default:
                // Any mode other than 0 and 1 lands here and requires host to be a
                // PhaseSubCategoryActivity.
                PhaseSubCategoryActivity phaseSubCategoryActivity = (PhaseSubCategoryActivity) host;
                if (status != TextToSpeech.ERROR) {
                    phaseSubCategoryActivity.textToSpeech.setLanguage(Locale.forLanguageTag(language));
                } else {
                    phaseSubCategoryActivity.getClass();
                }
                break;
        }
    }
}
