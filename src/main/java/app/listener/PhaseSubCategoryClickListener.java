/*
 * Handles four controls on the phrase sub-category screen, chosen by actionId: back, swapping the
 * source and target languages, and opening the language picker for either side. The swap reads all
 * six stored language values from the MMKV store behind PrefsHolder before it writes any of them.
 * It then refreshes both labels, saves the default languages and reloads the translations.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.tencent.mmkv.MMKV;

import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;

public final class PhaseSubCategoryClickListener implements View.OnClickListener {
    public final PhaseSubCategoryActivity activity;
    public final int actionId;

    public PhaseSubCategoryClickListener(PhaseSubCategoryActivity phaseSubCategoryActivity, int actionId) {
        this.actionId = actionId;
        this.activity = phaseSubCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        PhaseSubCategoryActivity activity = this.activity;
        switch (this.actionId) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Swaps the source and target languages.
                String fromName = ((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English");
                String toName = ((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English");
                String fromCode = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en");
                String toCode = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");
                String fromGoogleCode = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
                String toGoogleCode = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code_for_google", "en");
                // Every read happens before the first write. If reads and writes were interleaved,
                // one side would be copied onto both: from English and to French would end with
                // French on both sides.
                PrefsHolder.prefs.putString("translate_from_lang_name", toName);
                PrefsHolder.prefs.putString("selected_from_lang_code", toCode);
                PrefsHolder.prefs.putString("translate_to_lang_name", fromName);
                PrefsHolder.prefs.putString("selected_to_lang_code", fromCode);
                PrefsHolder.prefs.putString("selected_from_lang_code_for_googel", toGoogleCode);
                PrefsHolder.prefs.putString("selected_to_lang_code_for_google", fromGoogleCode);
                // The labels are read back from the store rather than taken from the local
                // variables, so they show exactly what was written.
                activity.fromLanguageName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                activity.toLanguageName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                // saveDefaultLanguage runs on both code keys after the swap, so it sees the new
                // values.
                PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
                PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
                // This is the same order the result callback uses after a language pick: labels,
                // defaults, initTranslation, then loadTranslatedItems.
                activity.initTranslation();
                activity.loadTranslatedItems();
                return;
            case 2:
                Intent intent = new Intent(activity, LanguageSelectActivity.class);
                // commingFrom 1 goes with the from-side launcher; the branch below sends 0 with
                // the to-side launcher.
                intent.putExtra("commingFrom", 1);
                activity.fromLanguagePickerLauncher.launch(intent);
                return;
            default:
                Intent intent2 = new Intent(activity, LanguageSelectActivity.class);
                // i is never changed after being set, so this extra is always 0.
                intent2.putExtra("commingFrom", i);
                activity.toLanguagePickerLauncher.launch(intent2);
                return;
        }
    }
}
