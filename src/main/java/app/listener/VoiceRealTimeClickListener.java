/*
 * Click handler for the real-time voice screen, where action picks one of ten behaviours: start
 * recognition, open a language picker, speak, copy, reset, back or swap languages. Recognition is
 * a RECOGNIZE_SPEECH activity started for a result, and the tap also rebuilds the screen's two
 * TextToSpeech engines that the speak actions use. The swap reads six MMKV language values, writes
 * them back crossed over, then reloads the activity's labels and codes from storage.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;
import translate.voice.photo.camera.languagetranslator.activity.VoiceRealTimeActivityNotInUse;

public final class VoiceRealTimeClickListener implements View.OnClickListener
{

    /**
     * 0 recognize, 1 target picker, 2 speak translation, 3 back, 4 copy recognized text, 5 copy
     * translation, 6 speak recognized text, 7 source picker, 8 reset, and any other value swap.
     */
    public final int action;

    public final VoiceRealTimeActivityNotInUse activity;

    public VoiceRealTimeClickListener(VoiceRealTimeActivityNotInUse activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action) {
            case 0:
                // Clears the last result to the "------" placeholders before a new recognition.
                activity.resultPanel.setVisibility(View.GONE);
                activity.micLayout.setVisibility(View.GONE);
                activity.sourceLabel.setText("------");
                activity.recognizedText.setText("------");
                activity.translatedText.setText("------");
                // Both speech engines are rebuilt on every tap, before recognition starts, and the
                // old ones are shut down; the listener's second argument tells the source engine
                // (0) from the target one (1).
                if (activity.fromTts != null) activity.fromTts.shutdown();
                if (activity.toTts != null) activity.toTts.shutdown();
                activity.fromTts =
                        new TextToSpeech(activity, new VoiceTtsInitListener(this, 0));
                activity.toTts =
                        new TextToSpeech(activity, new VoiceTtsInitListener(this, 1));
                // Converts the stored code to hyphen form for the recognizer, for example "en_US"
                // becomes "en-US".
                String currentLanguageRoot = activity.fromLangCodeForGoogle.replace("_", "-");
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", currentLanguageRoot);
                intent.putExtra("android.speech.extra.PROMPT", "Speak now...");
                try {
                    // Request code 1001 identifies this recognition when the result returns to the
                    // activity. With no recognizer installed only a toast appears.
                    activity.startActivityForResult(intent, 1001);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(activity, "Speech recognition not supported", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                Intent intent1 =
                        new Intent(activity, LanguageSelectActivity.class);
                // commingFrom 0 goes with the target-language launcher. Case 7 sends 1 with the
                // source launcher.
                intent1.putExtra("commingFrom", 0);
                activity.toLangLauncher.launch(intent1);
                return;
            case 2:
                // QUEUE_FLUSH drops any speech still playing, so a repeated tap restarts
                // playback rather than queueing it.
                activity.toTts.speak(activity.translatedText.getText().toString(), TextToSpeech.QUEUE_FLUSH,
                        null, null);
                return;
            case 3:
                activity.onBackPressed();
                return;
            case 4:
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip
                        (ClipData.newPlainText("text",
                                activity.recognizedText.getText().toString()));
                Toast.makeText(activity, "copy", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip
                        (ClipData.newPlainText("text",
                                activity.translatedText.getText().toString()));
                Toast.makeText(activity, "copy", Toast.LENGTH_SHORT).show();
                return;
            case 6:
                // Needs fromTts to exist, and case 0 creates it.
                activity.fromTts
                        .speak(activity.recognizedText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                return;
            case 7:
                Intent intent3 =
                        new Intent(activity, LanguageSelectActivity.class);
                intent3.putExtra("commingFrom", 1);
                activity.fromLangLauncher.launch(intent3);
                return;
            case 8:
                // Same reset as case 0, but no engines are rebuilt and no recognition starts.
                activity.resultPanel.setVisibility(View.GONE);
                activity.micLayout.setVisibility(View.GONE);
                activity.sourceLabel.setText("------");
                activity.recognizedText.setText("------");
                activity.translatedText.setText("------");
                return;
            default:
                // Swap the source and target languages
                ActionHandler prefs = PrefsHolder.prefs;
                // All six values are read before any write, because writing first would make later
                // reads return already-swapped values. From English/en and to French/fr become
                // from French/fr and to English/en.
                String fromName =
                        ((MMKV) prefs.target).decodeString("translate_from_lang_name", "English");
                String toName =
                        ((MMKV) prefs.target).decodeString("translate_to_lang_name", "English");
                String fromCode =
                        ((MMKV) prefs.target).decodeString("selected_from_lang_code", "en");
                String toCode =
                        ((MMKV) prefs.target).decodeString("selected_to_lang_code", "en");
                String fromGoogleCode = ((MMKV) prefs.target).decodeString("selected_from_lang_code_for_googel"
                        , "en");
                String toGoogleCode = ((MMKV) prefs.target).decodeString("selected_to_lang_code_for_google",
                        "en");
                prefs.putString("translate_from_lang_name", toName);
                prefs.putString("selected_from_lang_code", toCode);
                prefs.putString("translate_to_lang_name", fromName);
                prefs.putString("selected_to_lang_code", fromCode);
                prefs.putString("selected_from_lang_code_for_googel", toGoogleCode);
                prefs.putString("selected_to_lang_code_for_google", fromGoogleCode);
                // Labels and activity fields are read back from storage after the writes, so the
                // screen shows the swapped values as stored.
                activity.fromLangName
                        .setText(((MMKV) prefs.target).decodeString("translate_from_lang_name",
                                "English"));
                activity.toLangName.setText(((MMKV) prefs.target).decodeString("translate_to_lang_name"
                        , "English"));
                activity.selectedFromLang =
                        ((MMKV) prefs.target).decodeString("selected_from_lang_code",
                                "en");
                activity.selectedToLang =
                        ((MMKV) prefs.target).decodeString("selected_to_lang_code", "en");
                activity.fromLangCodeForGoogle = ((MMKV) prefs.target).decodeString("selected_from_lang_code_for_googel",
                        "en");
                prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                // Called only after the new codes are in the activity's fields.
                activity.ensureLanguageModels();
                return;
        }
    }
}
