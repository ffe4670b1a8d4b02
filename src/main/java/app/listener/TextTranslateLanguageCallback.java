package app.listener;

import android.view.View;

import com.tencent.mmkv.MMKV;

import d.a_2;
import d.b_2;
import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

/**
 * Result callback for the language picker on the text screen. Both modes reload the languages, and
 * mode 0 also translates again when the mic layout is showing.
 */
public final class TextTranslateLanguageCallback implements b_2 {
    public final int mode;
    public final TextTranslateActivity textTranslateActivity;

    public TextTranslateLanguageCallback(TextTranslateActivity textTranslateActivity, int mode) {
        this.mode = mode;
        this.textTranslateActivity = textTranslateActivity;
    }

    @Override
    public final void c(Object object) {
        TextTranslateActivity activity = textTranslateActivity;
        int i = mode;
        a_2 result = (a_2) object;
        switch (i) {
            case 0: {
                int state = TextTranslateActivity.INITIAL_STATE;
                activity.getClass();
                // Only a result code of -1 (Activity.RESULT_OK) refreshes anything; a cancelled
                // pick leaves the screen unchanged.
                if (result.T == -1) {
                    // Names and codes are re-read from MMKV with English/"en" as defaults. The
                    // "_for_googel" key spelling must stay identical to the one the swap and the
                    // picker write.
                    activity.fromLangName.setText(((MMKV) PrefsHolder.prefs.target).b("translate_from_lang_name", "English"));
                    activity.toLangName.setText(((MMKV) PrefsHolder.prefs.target).b("translate_to_lang_name", "English"));
                    PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
                    activity.fromLangCodeForGoogle = ((MMKV) PrefsHolder.prefs.target).b("selected_from_lang_code_for_googel", "en");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                    activity.setupLanguages();

                    // Translation runs again only when micLayout is visible, and the keyboard is
                    // hidden first.
                    if (activity.micLayout.getVisibility() == View.VISIBLE) {
                        DialogHelper.hideKeyboard(activity);
                        activity.translateText();
                    }
                }
                return;
            }
            default: {
                int state = TextTranslateActivity.INITIAL_STATE;
                activity.getClass();
                if (result.T == -1) {
                    activity.fromLangName.setText(((MMKV) PrefsHolder.prefs.target).b("translate_from_lang_name", "English"));
                    activity.toLangName.setText(((MMKV) PrefsHolder.prefs.target).b("translate_to_lang_name", "English"));
                    PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
                    activity.fromLangCodeForGoogle = ((MMKV) PrefsHolder.prefs.target).b("selected_from_lang_code_for_googel", "en");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                    activity.setupLanguages();
                }
            }
        }
    }
}
