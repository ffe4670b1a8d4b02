/*
 * Handles the main screen's button clicks, with type choosing the action. Most cases open another
 * screen, several through the activity's result launchers so the screen can be refreshed on
 * return. One case opens the model picker, and the default case swaps the stored source and target
 * languages. All reads and writes go through the shared PrefsHolder.prefs store.
 */
package app.glue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.network.CallbackAdapter;

import translate.voice.photo.camera.languagetranslator.MainActivity;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;
import translate.voice.photo.camera.languagetranslator.activity.ConversationActivity;
import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.SettingsActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;
import translate.voice.photo.camera.languagetranslator.model.SplassDataModel;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

public final class MainClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 3 and 9 start screens through cameraResultLauncher, so returning from them
        // runs that launcher's result callback; types 5 and 6 use startActivity and get no result
        // back.
        switch (this.type) {
            case 0:
                activity.cameraResultLauncher.launch(new Intent(activity, CameraActivity.class));
                return;
            case 1:
                activity.cameraResultLauncher.launch(new Intent(activity, ConversationActivity.class));
                return;
            case 2:
                activity.cameraResultLauncher.launch(new Intent(activity, DictionaryActivity.class));
                return;
            case 3:
                activity.cameraResultLauncher.launch(new Intent(activity, PhaseCategoryActivity.class));
                return;
            case 4:
                ArrayList<SplassDataModel.ModelsDatum> arrayList = activity.languageModels;
                // An empty model list, or one that is still null, makes the click do nothing.
                if (arrayList == null || arrayList.size() <= 0) {
                    return;
                }
                DialogHelper dialogHelper = activity.languageManager;
                ArrayList<SplassDataModel.ModelsDatum> arrayList2 = activity.languageModels;
                // A CallbackAdapter of type 7 wraps this listener and is handed to the picker as
                // its callback.
                CallbackAdapter callback = new CallbackAdapter(this, 7);
                dialogHelper.getClass();
                DialogHelper.showModelPicker(activity, arrayList2, callback);
                return;
            case 5:
                Context context = this.activity;
                Intent intent5 = new Intent(context, ActivityIntroRPremMix.class);
                intent5.putExtra("isFromSplass", false);
                intent5.putExtra("DoSHOWWE", false);
                intent5.putExtra("IsOnlyPremium", true);
                context.startActivity(intent5);
                return;
            case 6:
                Context context2 = this.activity;
                context2.startActivity(new Intent(context2, SettingsActivity.class));
                return;
            case 7:
                // Types 7 and 8 open the same language screen; only commingFrom (1 or 0) and the
                // launcher differ, so each return reaches its own result callback.
                Intent intent6 = new Intent(activity, LanguageSelectActivity.class);
                intent6.putExtra("commingFrom", 1);
                activity.cameraResultLauncher.launch(intent6);
                return;
            case 8:
                Intent intent7 = new Intent(activity, LanguageSelectActivity.class);
                intent7.putExtra("commingFrom", 0);
                activity.galleryResultLauncher.launch(intent7);
                return;
            case 9:
                activity.cameraResultLauncher.launch(new Intent(activity, TextTranslateActivity.class));
                return;
            default:
                // Swap the source and target language settings.
                ActionHandler prefs = PrefsHolder.prefs;
                String fromName = ((MMKV) prefs.target).decodeString("translate_from_lang_name", "English");
                String toName = ((MMKV) prefs.target).decodeString("translate_to_lang_name", "English");
                String fromCode = ((MMKV) prefs.target).decodeString("selected_from_lang_code", "en");
                String toCode = ((MMKV) prefs.target).decodeString("selected_to_lang_code", "en");
                String fromGoogleCode = ((MMKV) prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
                String toGoogleCode = ((MMKV) prefs.target).decodeString("selected_to_lang_code_for_google", "en");
                // A missing key was read as its default, so the swap writes that default into the
                // store explicitly.
                prefs.putString("translate_from_lang_name", toName);
                prefs.putString("selected_from_lang_code", toCode);
                prefs.putString("translate_to_lang_name", fromName);
                prefs.putString("selected_to_lang_code", fromCode);
                prefs.putString("selected_from_lang_code_for_googel", toGoogleCode);
                prefs.putString("selected_to_lang_code_for_google", fromGoogleCode);
                // Labels are refreshed by reading the store after the writes, not from the local
                // copies.
                activity.fromLangText.setText(((MMKV) prefs.target).decodeString("translate_from_lang_name", "English"));
                activity.toLangText.setText(((MMKV) prefs.target).decodeString("translate_to_lang_name", "English"));
                // Each call rewrites a code key with its own value, or with "en" if absent; the
                // name keys are left as swapped.
                prefs.saveDefaultLanguage("selected_from_lang_code");
                prefs.saveDefaultLanguage("selected_to_lang_code");
                prefs.saveDefaultLanguage("selected_from_lang_code_for_googel");
                prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                return;
        }
    }
}
