/*
 * Handles the buttons of the conversation screen. One listener class serves several buttons, and
 * the caseId given at construction picks the action in onClick. Cases 0 and 2 open the language
 * picker through the activity's two result launchers and mark which side is being picked. Case 1
 * goes back, and case 3 swaps the stored language pair. Case 4 and any other id rebuild both
 * speech engines and start speech recognition. The stored preferences are the shared state: the
 * swap writes them and then reads them back into the activity's fields, which the speech branches
 * and ConversationTtsInitListener later read.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.ConversationActivity;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;

/**
 * caseId is fixed for the listener's life. Values 0 to 3 each pick a distinct action, while 4 and
 * every other value start recognition and differ only in language and request code.
 */
public final class ConversationClickListener implements View.OnClickListener {
    public final ConversationActivity activity;
    public final int caseId;

    public ConversationClickListener(ConversationActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                ConversationActivity activity = this.activity;
                Intent intent = new Intent(activity, LanguageSelectActivity.class);
                // commingFrom 0 marks the source side, and case 2 passes 1 for the target side,
                // each through its own launcher.
                intent.putExtra("commingFrom", 0);
                activity.speechLauncher.launch(intent);
                break;
            case 1:
                this.activity.onBackPressed();
                break;
            case 2:
                ConversationActivity activity2 = this.activity;
                Intent intent2 = new Intent(activity2, LanguageSelectActivity.class);
                intent2.putExtra("commingFrom", 1);
                activity2.speechLauncherAlt.launch(intent2);
                break;
            case 3:
                // Swap the source and target languages, then reload them from the preferences.
                ActionHandler prefManager = PrefsHolder.prefs;
                // Every value is read before any write, so no read sees a half-swapped pair. The
                // defaults mean an unset pair swaps English with English.
                String fromName = ((MMKV) prefManager.target).decodeString("translate_from_lang_name", "English");
                String toName = ((MMKV) prefManager.target).decodeString("translate_to_lang_name", "English");
                String fromCode = ((MMKV) prefManager.target).decodeString("selected_from_lang_code", "en");
                String toCode = ((MMKV) prefManager.target).decodeString("selected_to_lang_code", "en");
                String fromGoogleCode = ((MMKV) prefManager.target).decodeString("selected_from_lang_code_for_googel", "en");
                String toGoogleCode = ((MMKV) prefManager.target).decodeString("selected_to_lang_code_for_google", "en");

                // The writes cross over, so the old target name and codes become the source and
                // the old source becomes the target. Example: from English/en to French/fr becomes
                // from French/fr to English/en.
                prefManager.putString("translate_from_lang_name", toName);
                prefManager.putString("selected_from_lang_code", toCode);
                prefManager.putString("translate_to_lang_name", fromName);
                prefManager.putString("selected_to_lang_code", fromCode);
                prefManager.putString("selected_from_lang_code_for_googel", toGoogleCode);
                prefManager.putString("selected_to_lang_code_for_google", fromGoogleCode);

                // The labels and fields are reread from storage rather than taken from the local
                // strings, so the screen follows whatever putString stored.
                this.activity.fromLanguageText.setText(((MMKV) prefManager.target).decodeString("translate_from_lang_name", "English"));
                this.activity.toLanguageText.setText(((MMKV) prefManager.target).decodeString("translate_to_lang_name", "English"));
                this.activity.selectedFromLang = ((MMKV) prefManager.target).decodeString("selected_from_lang_code", "en");
                this.activity.selectedToLang = ((MMKV) prefManager.target).decodeString("selected_to_lang_code", "en");
                this.activity.selectedFromLangForGoogle = ((MMKV) prefManager.target).decodeString("selected_from_lang_code_for_googel", "en");
                this.activity.selectedToLangForGoogle = ((MMKV) prefManager.target).decodeString("selected_to_lang_code_for_google", "en");
                // loadLanguagePair runs last so that it sees the swapped fields.
                this.activity.loadLanguagePair();
                break;
            case 4:
                // Both engines are recreated on every press, and the old ones are shut down. Their
                // languages are set later, when the init listeners run.
                if (this.activity.textToSpeech != null) this.activity.textToSpeech.shutdown();
                if (this.activity.secondTextToSpeech != null) this.activity.secondTextToSpeech.shutdown();
                // The second argument of the init listener picks the engine it configures. 0 sets
                // textToSpeech to the source code, and 1 sets secondTextToSpeech to the target
                // code.
                this.activity.textToSpeech = new TextToSpeech(this.activity, new ConversationTtsInitListener(this, 0));
                this.activity.secondTextToSpeech = new TextToSpeech(this.activity, new ConversationTtsInitListener(this, 1));
                Intent speechIntent2 = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                speechIntent2.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                // The Google code can hold an underscore in the Locale.toString form, such as
                // pt_BR. Replacing it gives pt-BR, the hyphenated tag form passed in the
                // recognizer's language extra.
                speechIntent2.putExtra("android.speech.extra.LANGUAGE", this.activity.selectedFromLangForGoogle.replace("_", "-"));
                speechIntent2.putExtra("android.speech.extra.PROMPT", "Speak now...");
                try {
                    // Request code 1002 marks recognition in the source language, and the default
                    // branch uses 1001 for the target language.
                    this.activity.startActivityForResult(speechIntent2, 1002);
                } catch (ActivityNotFoundException e2) {
                    // ActivityNotFoundException means no app handles the recognize-speech action.
                    // The engines created above are kept anyway.
                    Toast.makeText(this.activity, "Speech recognition not supported", Toast.LENGTH_SHORT).show();
                }
                break;
            // Any caseId outside 0 to 4 lands here and takes the same steps as case 4, but it
            // listens in the target language.
            default:
                if (this.activity.textToSpeech != null) this.activity.textToSpeech.shutdown();
                if (this.activity.secondTextToSpeech != null) this.activity.secondTextToSpeech.shutdown();
                this.activity.textToSpeech = new TextToSpeech(this.activity, new ConversationTtsInitListener(this, 0));
                this.activity.secondTextToSpeech = new TextToSpeech(this.activity, new ConversationTtsInitListener(this, 1));
                Intent speechIntent1 = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                speechIntent1.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                speechIntent1.putExtra("android.speech.extra.LANGUAGE", this.activity.selectedToLangForGoogle.replace("_", "-"));
                speechIntent1.putExtra("android.speech.extra.PROMPT", "Speak now...");
                try {
                    this.activity.startActivityForResult(speechIntent1, 1001);
                } catch (ActivityNotFoundException e1) {
                    Toast.makeText(this.activity, "Speech recognition not supported", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
