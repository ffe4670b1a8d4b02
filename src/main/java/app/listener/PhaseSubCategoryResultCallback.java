/*
 * Handles the result of the language picker on the phrase sub-category screen. On RESULT_OK it
 * reloads both language labels from the MMKV store behind PrefsHolder, saves the default language
 * for each stored code, and restarts translation and the item list, so the screen shows whatever
 * the picker left in the store. Both actionId branches run identical steps.
 */
package app.listener;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tencent.mmkv.MMKV;

import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;

public final class PhaseSubCategoryResultCallback implements ActivityResultCallback {

    public final PhaseSubCategoryActivity activity;
    /**
     * Separates the from-side and to-side instances, although both branches do the same thing.
     */
    public final int actionId;

    public PhaseSubCategoryResultCallback(PhaseSubCategoryActivity phaseSubCategoryActivity, int actionId) {
        this.actionId = actionId;
        this.activity = phaseSubCategoryActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.actionId) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                PhaseSubCategoryActivity activity = this.activity;
                activity.getClass();
                // Only RESULT_OK triggers a refresh. Any other result leaves the labels, the
                // stored codes and the list untouched.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // "English" is shown when no name has been stored yet.
                    activity.fromLanguageName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                    activity.toLanguageName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                    PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
                    // This is the same refresh order as the swap in the click listener: labels,
                    // defaults, initTranslation, then loadTranslatedItems.
                    activity.initTranslation();
                    activity.loadTranslatedItems();
                }
                break;
            default:
                ActivityResult activityResult2 = (ActivityResult) result;
                PhaseSubCategoryActivity activity2 = this.activity;
                activity2.getClass();
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    activity2.fromLanguageName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                    activity2.toLanguageName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                    PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
                    activity2.initTranslation();
                    activity2.loadTranslatedItems();
                }
                break;
        }
    }
}
