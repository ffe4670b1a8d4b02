/*
 * Runs when a screen launched from the main activity returns. On RESULT_OK it reloads the language
 * names into the labels, rewrites the four code keys and calls initLanguagePair. It then reloads
 * the model list and shows the selected model's name and image. Both type branches take the same
 * steps.
 */
package app.glue;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import translate.voice.photo.camera.languagetranslator.MainActivity;
import translate.voice.photo.camera.languagetranslator.model.SplassDataModel;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

public final class MainResultCallback implements ActivityResultCallback {
    public final int type;
    public final MainActivity activity;

    public MainResultCallback(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        MainActivity mainActivity = this.activity;
        int i = this.type;
        ActivityResult activityResult = (ActivityResult) result;
        switch (i) {
            case 0:
                mainActivity.getClass();
                // A cancelled or failed return leaves the screen untouched.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    ActionHandler prefs = PrefsHolder.prefs;
                    mainActivity.fromLangText.setText(((MMKV) prefs.target).decodeString("translate_from_lang_name", "English"));
                    mainActivity.toLangText.setText(((MMKV) prefs.target).decodeString("translate_to_lang_name", "English"));
                    prefs.saveDefaultLanguage("selected_from_lang_code");
                    prefs.saveDefaultLanguage("selected_to_lang_code");
                    prefs.saveDefaultLanguage("selected_from_lang_code_for_googel");
                    prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                    // Runs only after the four code keys have been saved.
                    mainActivity.initLanguagePair();
                    mainActivity.languageManager.getClass();
                    ArrayList<SplassDataModel.ModelsDatum> loadModelList = DialogHelper.loadModelList();
                    mainActivity.languageModels = loadModelList;
                    // A null list skips the title and flag update and stays null, which makes the
                    // model-picker click in MainClickListener return early.
                    if (loadModelList != null) {
                        mainActivity.languageManager.getClass();
                        SplassDataModel.ModelsDatum findSelectedModel = DialogHelper.findSelectedModel(mainActivity.languageModels);
                        // The selected model's name goes to adTitleText and its image, through
                        // Glide, to fromLangFlag.
                        mainActivity.adTitleText.setText(findSelectedModel.getName());
                        Glide.with(mainActivity).load(findSelectedModel.getImg()).into(mainActivity.fromLangFlag);
                        return;
                    }
                    return;
                }
                return;
            // Repeats case 0 step for step, so every type reacts the same way.
            default:
                mainActivity.getClass();
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    ActionHandler prefs2 = PrefsHolder.prefs;
                    mainActivity.fromLangText.setText(((MMKV) prefs2.target).decodeString("translate_from_lang_name", "English"));
                    mainActivity.toLangText.setText(((MMKV) prefs2.target).decodeString("translate_to_lang_name", "English"));
                    prefs2.saveDefaultLanguage("selected_from_lang_code");
                    prefs2.saveDefaultLanguage("selected_to_lang_code");
                    prefs2.saveDefaultLanguage("selected_from_lang_code_for_googel");
                    prefs2.saveDefaultLanguage("selected_to_lang_code_for_google");
                    mainActivity.initLanguagePair();
                    mainActivity.languageManager.getClass();
                    ArrayList<SplassDataModel.ModelsDatum> loadModelList2 = DialogHelper.loadModelList();
                    mainActivity.languageModels = loadModelList2;
                    if (loadModelList2 != null) {
                        mainActivity.languageManager.getClass();
                        SplassDataModel.ModelsDatum findSelectedModel2 = DialogHelper.findSelectedModel(mainActivity.languageModels);
                        mainActivity.adTitleText.setText(findSelectedModel2.getName());
                        Glide.with(mainActivity).load(findSelectedModel2.getImg()).into(mainActivity.fromLangFlag);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
