/*
 * Handles clicks on the text translation screen with one action per mode. The actions are clearing
 * text, swapping languages, voice input, opening the camera or conversation screens, translating,
 * choosing a model, speaking either side, copying either side to the clipboard, and opening the
 * language picker for the target or the source. Language choices live in the MMKV store behind
 * PrefsHolder.prefs. The swap writes the store and then reloads the screen's labels and Google
 * code from it, the same reload TextTranslateLanguageCallback runs after a pick. Results of
 * launched screens go back to the activity or its launchers, not to this class.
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

import java.util.ArrayList;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;
import app.network.CallbackAdapter;
import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;
import translate.voice.photo.camera.languagetranslator.activity.ConversationActivity;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

public final class TextTranslateClickListener implements View.OnClickListener {
    public final int mode;
    public final TextTranslateActivity textTranslateActivity;

    public TextTranslateClickListener(TextTranslateActivity textTranslateActivity, int mode) {
        this.mode = mode;
        this.textTranslateActivity = textTranslateActivity;
    }

    @Override
    public final void onClick(View view) {
        TextTranslateActivity activity = textTranslateActivity;
        switch (mode) {
            case 0:
                // Mode 0 clears both the input and the output. Mode 5 clears only the input, and
                // also hides the keyboard and calls resetLayouts.
                activity.inputEditText.setText("");
                activity.outputText.setText("");
                break;
            case 1: {
                // Swap the source and target languages
                String fromName = ((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English");
                String toName = ((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English");
                String fromCode = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en");
                String toCode = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");
                String fromGoogleCode = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
                String toGoogleCode = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code_for_google", "en");
                PrefsHolder.prefs.putString("translate_from_lang_name", toName);
                PrefsHolder.prefs.putString("selected_from_lang_code", toCode);
                PrefsHolder.prefs.putString("translate_to_lang_name", fromName);
                PrefsHolder.prefs.putString("selected_to_lang_code", fromCode);
                PrefsHolder.prefs.putString("selected_from_lang_code_for_googel", toGoogleCode);
                PrefsHolder.prefs.putString("selected_to_lang_code_for_google", fromGoogleCode);
                // The labels are read back from the store rather than taken from the local
                // variables, so they show what was stored.
                activity.fromLangName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                activity.toLangName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
                PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
                // Only the source Google code is kept in an activity field, and the voice input in
                // mode 2 reads it.
                activity.fromLangCodeForGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
                PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                activity.setupLanguages();
                break;
            }
            case 2: {
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                // Stored codes may contain underscores, while the recognizer's language extra
                // takes a hyphenated tag, so pt_BR is sent as pt-BR.
                intent.putExtra("android.speech.extra.LANGUAGE", activity.fromLangCodeForGoogle.replace("_", "-"));
                intent.putExtra("android.speech.extra.PROMPT", "Speak now...");
                try {
                    // The recognizer's result returns to the activity's onActivityResult under
                    // request code 1001. When no recognizer is installed, the
                    // ActivityNotFoundException becomes a toast instead of a crash.
                    activity.startActivityForResult(intent, 1001);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Speech recognition not supported", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                Intent intent = new Intent(activity, CameraActivity.class);
                // The camera and conversation screens are started through fromLangLauncher, so
                // their results reach the same callback as the source-language picker in the
                // default branch.
                activity.fromLangLauncher.launch(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(activity, ConversationActivity.class);
                activity.fromLangLauncher.launch(intent);
                break;
            }
            case 5:
                DialogHelper.hideKeyboard(activity);
                activity.inputEditText.setText("");
                activity.resetLayouts();
                break;
            case 6: {
                DialogHelper.hideKeyboard(activity);
                activity.translateText();
                break;
            }
            case 7:
                // The model picker opens only when modelList is non-null and non-empty, and
                // otherwise the click does nothing. Mode 7 passes a CallbackAdapter in mode 12 and
                // mode 8 passes an ActionHandler in mode 6, both wrapping this listener.
                if (activity.modelList != null && activity.modelList.size() > 0) {
                    DialogHelper dialogHelper = activity.languageHelper;
                    ArrayList list = activity.modelList;
                    CallbackAdapter callbackAdapter = new CallbackAdapter(this, 12);
                    dialogHelper.getClass();
                    DialogHelper.showModelPicker(activity, list, callbackAdapter);
                }
                break;
            case 8:
                if (activity.modelList != null && activity.modelList.size() > 0) {
                    DialogHelper dialogHelper2 = activity.languageHelper;
                    ArrayList list2 = activity.modelList;
                    ActionHandler handler = new ActionHandler(this, 6);
                    dialogHelper2.getClass();
                    DialogHelper.showModelPicker(activity, list2, handler);
                }
                break;
            case 9:
                activity.inputEditText.clearFocus();
                Intent intent2 = new Intent(activity, LanguageSelectActivity.class);
                // commingFrom is 0 here, paired with toLangLauncher, and 1 in the default branch,
                // paired with fromLangLauncher.
                intent2.putExtra("commingFrom", 0);
                activity.toLangLauncher.launch(intent2);
                break;
            case 10:
                // Both engines are stopped first so two voices never overlap.
                if (activity.toTts.isSpeaking()) {
                    activity.toTts.stop();
                }
                if (activity.fromTts.isSpeaking()) {
                    activity.fromTts.stop();
                }
                // Mode 10 speaks the output text with toTts, and mode 14 speaks the input text
                // with fromTts.
                activity.toTts.speak(activity.outputText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                break;
            case 11:
                activity.onBackPressed();
                break;
            case 12:
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", activity.inputEditText.getText().toString()));
                Toast.makeText(activity, "copy", Toast.LENGTH_SHORT).show();
                break;
            case 13:
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", activity.outputText.getText().toString()));
                Toast.makeText(activity, "copy", Toast.LENGTH_SHORT).show();
                break;
            case 14:
                if (activity.toTts.isSpeaking()) {
                    activity.toTts.stop();
                }
                if (activity.fromTts.isSpeaking()) {
                    activity.fromTts.stop();
                }
                activity.fromTts.speak(activity.inputEditText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                break;
            // Any mode not listed above opens the source-language picker.
            default:
                activity.inputEditText.clearFocus();
                Intent intent3 = new Intent(activity, LanguageSelectActivity.class);
                intent3.putExtra("commingFrom", 1);
                activity.fromLangLauncher.launch(intent3);
        }
    }
}
