/*
 * Receives results for the conversation screen: picked languages from an activity result, and
 * failures from Task callbacks. After a successful pick, it copies the stored names into the two
 * labels and the stored codes into the activity's four selected-language fields. It then calls
 * loadLanguagePair. The keys it reads are the same ones CameraControlClickListener writes when
 * swapping.
 */
package app.listener;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.tencent.mmkv.MMKV;

import app.glue.PrefsHolder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import translate.voice.photo.camera.languagetranslator.activity.ConversationActivity;

/**
 * onActivityResult applies a finished language choice to the activity, and onFailure shows a
 * toast chosen by mode.
 */
public final class ConversationResultListener implements ActivityResultCallback, OnFailureListener {
    /**
     * Chooses the failure toast; onActivityResult behaves the same for every mode.
     */
    public final int mode;
    public final ConversationActivity activity;

    public ConversationResultListener(ConversationActivity conversationActivity, int mode) {
        this.mode = mode;
        this.activity = conversationActivity;
    }

    /**
     * The marker argument is ignored. This constructor always sets mode 4, which onFailure treats
     * like any mode other than 2 or 3.
     */
    public ConversationResultListener(ConversationActivity conversationActivity, Object marker) {
        mode = 4;
        activity = conversationActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        ConversationActivity conversationActivity = activity;
        int i = this.mode;
        ActivityResult activityResult = (ActivityResult) result;
        switch (i) {
            case 0: {
                // getClass() is used for nothing except throwing a NullPointerException if the
                // activity is null.
                conversationActivity.getClass();
                // Any other result leaves the labels and selected codes as they were.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // Missing keys fall back to English for the labels and to en for each code.
                    conversationActivity.fromLanguageText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                    conversationActivity.toLanguageText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                    conversationActivity.selectedFromLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en");
                    conversationActivity.selectedToLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");
                    conversationActivity.selectedFromLangForGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
                    conversationActivity.selectedToLangForGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code_for_google", "en");
                    // loadLanguagePair is called only after both labels and all four fields have
                    // been set.
                    conversationActivity.loadLanguagePair();
                    return;
                }
                return;
            }
            // Every mode other than 0 runs the same steps as mode 0, so the mode makes no
            // difference to this callback.
            default: {
                conversationActivity.getClass();
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    conversationActivity.fromLanguageText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                    conversationActivity.toLanguageText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                    conversationActivity.selectedFromLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en");
                    conversationActivity.selectedToLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");
                    conversationActivity.selectedFromLangForGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
                    conversationActivity.selectedToLangForGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code_for_google", "en");
                    conversationActivity.loadLanguagePair();
                }
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        ConversationActivity conversationActivity = activity;
        switch (mode) {
            // Modes 2 and 3 show "Translation failed", and every other mode shows "Model download
            // failed", including mode 4 from the marker constructor. The exception itself is
            // neither shown nor logged.
            case 2: {
                conversationActivity.getClass();
                Toast.makeText(conversationActivity, "Translation failed", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                conversationActivity.getClass();
                Toast.makeText(conversationActivity, "Translation failed", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Toast.makeText(conversationActivity, "Model download failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
