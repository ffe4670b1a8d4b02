/*
 * Sets the language of one of the two speech engines that ConversationClickListener creates, once
 * that engine reports its init status. engineIndex 0 configures textToSpeech with the source code,
 * and any other value configures secondTextToSpeech with the target code.
 */
package app.listener;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class ConversationTtsInitListener implements TextToSpeech.OnInitListener {
    public final ConversationClickListener owner;
    public final int engineIndex;

    public ConversationTtsInitListener(ConversationClickListener owner, int engineIndex) {
        this.engineIndex = engineIndex;
        this.owner = owner;
    }

    @Override
    public final void onInit(int status) {
        switch (engineIndex) {
            case 0:
                ConversationClickListener owner = this.owner;
                // When the engine fails, its language is left unset and no error is raised.
                if (status != TextToSpeech.ERROR) {
                    // The engine is reached through the activity field, and the language code is
                    // read when onInit runs, not when the listener is built. So a swap made before
                    // init finishes is picked up.
                    owner.activity.textToSpeech.setLanguage(Locale.forLanguageTag(owner.activity.selectedFromLang));
                    break;
                } else {
                    owner.getClass();
                    break;
                }
            default:
                ConversationClickListener owner2 = this.owner;
                if (status != TextToSpeech.ERROR) {
                    owner2.activity.secondTextToSpeech.setLanguage(Locale.forLanguageTag(owner2.activity.selectedToLang));
                    break;
                } else {
                    owner2.getClass();
                    break;
                }
        }
    }
}
