/*
 * Receives results for the camera screen: picked languages from an activity result, and failures
 * from Task callbacks. A successful pick refreshes the two language labels from the store. It then
 * calls saveDefaultLanguage for the four code keys and restarts the translation engine, the same
 * tail the swap action in CameraControlClickListener runs. Unlike the conversation listener, it
 * does not copy any codes into activity fields.
 */
package app.listener;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.tencent.mmkv.MMKV;

import app.glue.PrefsHolder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;

public final class LanguageResultListener implements OnFailureListener, ActivityResultCallback {
    /**
     * Selects a branch in both callbacks, although each callback's branches behave the same.
     */
    public final int mode;
    public final CameraActivity activity;

    public LanguageResultListener(CameraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exc) {
        CameraActivity activity = this.activity;

        // Both branches print the stack trace and show "Failed: " followed by the message. Through
        // string concatenation, a null message shows as "Failed: null".
        switch (mode) {
            case 0: {
                activity.getClass();
                exc.printStackTrace();
                Toast.makeText(activity, "Failed: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                activity.getClass();
                exc.printStackTrace();
                Toast.makeText(activity, "Failed: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        CameraActivity cameraActivity = this.activity;
        int i = this.mode;
        ActivityResult activityResult = (ActivityResult) result;
        // Both branches run identical steps, so the mode does not change the outcome.
        switch (i) {
            case 2: {
                cameraActivity.getClass();
                // Any other result, such as backing out, changes nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    cameraActivity.fromLanguageText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                    cameraActivity.toLanguageText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                    // saveDefaultLanguage and initTranslationEngine run only after the labels are
                    // set from the store, and a missing name key shows as English.
                    PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code_for_googel");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                    cameraActivity.initTranslationEngine();
                    return;
                }
                return;
            }
            default: {
                cameraActivity.getClass();
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    cameraActivity.fromLanguageText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                    cameraActivity.toLanguageText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                    PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code_for_googel");
                    PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                    cameraActivity.initTranslationEngine();
                }
            }
        }
    }
}
