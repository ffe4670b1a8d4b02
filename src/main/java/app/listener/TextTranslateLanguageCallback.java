/*
 * Receives the result of a language-picker launch for the text translation screen. It reloads the
 * chosen languages from the MMKV store behind PrefsHolder.prefs into the screen's labels and
 * fields, then calls setupLanguages. Nothing is read from the result Intent, so the screen shows
 * whatever the store holds at that moment. Mode 0 also retranslates at once when the mic layout is
 * visible, and any other mode only reloads.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import com.tencent.mmkv.MMKV;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

public final class TextTranslateLanguageCallback implements ActivityResultCallback {
    public final int mode;
    public final TextTranslateActivity textTranslateActivity;

    public TextTranslateLanguageCallback(TextTranslateActivity textTranslateActivity, int mode) {
        this.mode = mode;
        this.textTranslateActivity = textTranslateActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        TextTranslateActivity activity = textTranslateActivity;
        int i = mode;
        ActivityResult result = (ActivityResult) object;
        switch (i) {
            case 0: {
                activity.getClass();
                // Only RESULT_OK refreshes anything; a cancelled pick leaves the screen unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Names fall back to English and codes to en when a key is missing.
                    activity.fromLangName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                    activity.toLangName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                    // The plain from and to codes and the target Google code go through
                    // saveDefaultLanguage. The source Google code is read directly into
                    // fromLangCodeForGoogle, which voice input uses.
                    PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
                    activity.fromLangCodeForGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                    activity.setupLanguages();

                    // Retranslation happens only in mode 0 and only while micLayout is visible.
                    // The keyboard is hidden first, as the translate button does in
                    // TextTranslateClickListener mode 6.
                    if (activity.micLayout.getVisibility() == View.VISIBLE) {
                        DialogHelper.hideKeyboard(activity);
                        activity.translateText();
                    }
                }
                return;
            }
            // Does the same reload as mode 0 but never retranslates.
            default: {
                activity.getClass();
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.fromLangName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                    activity.toLangName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                    PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
                    activity.fromLangCodeForGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                    activity.setupLanguages();
                }
            }
        }
    }
}
