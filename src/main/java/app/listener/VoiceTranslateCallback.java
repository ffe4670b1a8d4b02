/*
 * Acts as three kinds of callback for the voice translation screen: a language-picker result
 * handler, and the success and failure listeners of a Task whose result is the translated string.
 * A picker result reloads names and codes from the MMKV store and calls ensureLanguageModels. A
 * success shows the text and the mic layout, and a failure shows a toast. In each method every
 * mode branch does the same work, so an instance with any mode behaves alike in all three roles.
 */
package app.listener;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tencent.mmkv.MMKV;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.VoiceRealTimeActivityNotInUse;

public final class VoiceTranslateCallback implements OnSuccessListener, OnFailureListener, ActivityResultCallback {
    public final int mode;
    public final VoiceRealTimeActivityNotInUse voiceActivity;

    public VoiceTranslateCallback(VoiceRealTimeActivityNotInUse voiceActivity, int mode) {
        this.mode = mode;
        this.voiceActivity = voiceActivity;
    }

    @Override
    public void onActivityResult(Object object) {
        VoiceRealTimeActivityNotInUse activity = voiceActivity;
        int i = mode;
        ActivityResult result = (ActivityResult) object;
        switch (i) {
            case 4: {
                activity.getClass();
                // Only RESULT_OK reloads. Here both plain codes are read into fields, while the target
                // Google code goes through saveDefaultLanguage.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.fromLangName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                    activity.toLangName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                    // The codes read into selectedFromLang and selectedToLang are the ones
                    // VoiceTtsInitListener reads when an engine finishes initialising.
                    activity.selectedFromLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en");
                    activity.selectedToLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");
                    activity.fromLangCodeForGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                    // ensureLanguageModels runs after every field is loaded, so any of them it
                    // reads already hold the new values.
                    activity.ensureLanguageModels();
                }
                break;
            }
            // Mode 4 and every other mode perform the same reload.
            default: {
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.fromLangName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                    activity.toLangName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                    activity.selectedFromLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en");
                    activity.selectedToLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");
                    activity.fromLangCodeForGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                    activity.ensureLanguageModels();
                }
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        VoiceRealTimeActivityNotInUse activity = voiceActivity;
        switch (mode) {
            case 1: {
                activity.getClass();
                // The exception is neither logged nor shown, and the user sees only this fixed
                // short toast.
                Toast.makeText(activity, "Translation failed", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                activity.getClass();
                Toast.makeText(activity, "Translation failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        int i = mode;
        // The Task result must be a String, and any other type throws ClassCastException here.
        String transText = (String) object;
        switch (i) {
            case 0: {
                VoiceRealTimeActivityNotInUse activity = voiceActivity;
                // The mic layout is made visible before the text is set, in mode 0 and every other
                // mode alike.
                activity.micLayout.setVisibility(View.VISIBLE);
                activity.translatedText.setText(transText);
                break;
            }
            default: {
                VoiceRealTimeActivityNotInUse activity = voiceActivity;
                activity.micLayout.setVisibility(View.VISIBLE);
                activity.translatedText.setText(transText);
            }
        }
    }
}
