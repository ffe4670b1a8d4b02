package app.listener;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * mode 0 sets fromTts from selectedFromLang, and any other mode sets toTts from selectedToLang.
 * The codes are read when init finishes, not at construction, so a language changed in between is used.
 */
public final class VoiceTtsInitListener implements TextToSpeech.OnInitListener {
    public final int mode;
    public final VoiceRealTimeClickListener host;

    public VoiceTtsInitListener(VoiceRealTimeClickListener voiceRealTimeClickListener, int mode) {
        this.mode = mode;
        this.host = voiceRealTimeClickListener;
    }

    @Override
    public final void onInit(int status) {
        VoiceRealTimeClickListener host = this.host;
        switch (mode) {
            case 0:
                // On failure the engine keeps its default language and nothing is reported.
                if (status != TextToSpeech.ERROR) {
                    host.activity.fromTts.setLanguage(Locale.forLanguageTag(host.activity.selectedFromLang));
                    return;
                } else {
                    host.getClass();
                    return;
                }
            default:
                if (status != TextToSpeech.ERROR) {
                    host.activity.toTts.setLanguage(Locale.forLanguageTag(host.activity.selectedToLang));
                    return;
                } else {
                    host.getClass();
                    return;
                }
        }
    }
}
