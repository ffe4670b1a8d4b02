/*
 * Handles taps on the camera screen's control buttons, with the action number choosing the
 * behaviour. Two actions open LanguageSelectActivity through the activity's result launchers. One
 * action swaps the stored source and target languages in the MMKV-backed PrefsHolder store and
 * restarts translation, one checks camera permission, and one toggles the torch. Any other value
 * either goes back or switches the layout. The swap writes the same language keys that the result
 * listeners in this package read.
 */
package app.listener;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.tencent.mmkv.MMKV;

import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;

public final class CameraControlClickListener implements View.OnClickListener {
    public final CameraActivity activity;
    public final int action;

    public CameraControlClickListener(CameraActivity cameraActivity, int action) {
        this.action = action;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity cameraActivity = this.activity;
        switch (this.action) {
            // Actions 0 and 1 differ only in the commingFrom extra (1 or 0) and in which launcher
            // starts the screen, so each launcher's own callback receives that side's result.
            case 0: {
                Intent intent = new Intent(cameraActivity, LanguageSelectActivity.class);
                intent.putExtra("commingFrom", 1);
                cameraActivity.permissionLauncher.launch(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(cameraActivity, LanguageSelectActivity.class);
                intent.putExtra("commingFrom", 0);
                cameraActivity.galleryLauncher.launch(intent);
                return;
            }
            // All six values are read before any is written, because writing first would overwrite
            // one side before its old value was saved. Example: from French/fr and to English/en
            // become from English/en and to French/fr. A missing key reads as English or en, so
            // with nothing stored both sides stay English.
            case 2:
                // Swap the source and target languages
                String fromName = ((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English");
                String toName = ((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English");
                String fromCode = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en");
                String toCode = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");
                String fromCodeGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
                String toCodeGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code_for_google", "en");
                // Each new from value takes the old to value and the reverse, which keeps names,
                // codes and the _for_google codes paired on the same side.
                PrefsHolder.prefs.putString("translate_from_lang_name", toName);
                PrefsHolder.prefs.putString("selected_from_lang_code", toCode);
                PrefsHolder.prefs.putString("translate_to_lang_name", fromName);
                PrefsHolder.prefs.putString("selected_to_lang_code", fromCode);
                PrefsHolder.prefs.putString("selected_from_lang_code_for_googel", toCodeGoogle);
                PrefsHolder.prefs.putString("selected_to_lang_code_for_google", fromCodeGoogle);
                // The labels are read back from the store rather than from the locals, so they
                // show exactly what was written.
                cameraActivity.fromLanguageText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                cameraActivity.toLanguageText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
                // saveDefaultLanguage runs on the four code keys only after all six writes, and
                // initTranslationEngine comes last, once the store already holds the swapped pair.
                PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
                PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
                PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code_for_googel");
                PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
                cameraActivity.initTranslationEngine();
                return;
            case 3:
                cameraActivity.checkCameraPermission();
                return;
            case 4:
                // Flips torchOn, passes the new value on, and shows capture2 while the torch
                // is on.
                boolean torchOn = !cameraActivity.torchOn;
                cameraActivity.torchOn = torchOn;
                // enableTorch is called on cameraActivity.camera, so this action needs the camera
                // to be set before the tap.
                cameraActivity.camera.getCameraControl().enableTorch(cameraActivity.torchOn);
                cameraActivity.torchButton.setImageResource(cameraActivity.torchOn ? R.drawable.capture2 : R.drawable.capture);
                return;
            default:
                // While the result card is showing, a tap stops and shuts down any speech under
                // way and then leaves through onBackPressed.
                if (cameraActivity.resultCard.getVisibility() == View.VISIBLE) {
                    TextToSpeech textToSpeech = cameraActivity.textToSpeech;
                    if (textToSpeech != null && textToSpeech.isSpeaking()) {
                        cameraActivity.textToSpeech.stop();
                        cameraActivity.textToSpeech.shutdown();
                    }
                    cameraActivity.onBackPressed();
                    return;
                }
                // Otherwise speech is only stopped, not shut down, and the layout changes. The
                // result card, bottom bar, overlay, torch and gallery buttons appear, the camera
                // container and the copy, speak and share buttons are hidden, and the back button
                // takes the back icon.
                TextToSpeech speech = cameraActivity.textToSpeech;
                if (speech != null && speech.isSpeaking()) {
                    cameraActivity.textToSpeech.stop();
                }
                cameraActivity.backButton.setImageResource(R.drawable.back);
                cameraActivity.resultCard.setVisibility(View.VISIBLE);
                cameraActivity.bottomBar.setVisibility(View.VISIBLE);
                cameraActivity.overlayContainer.setVisibility(View.VISIBLE);
                cameraActivity.torchButton.setVisibility(View.VISIBLE);
                cameraActivity.galleryButton.setVisibility(View.VISIBLE);
                cameraActivity.cameraContainer.setVisibility(View.GONE);
                cameraActivity.copyButton.setVisibility(View.GONE);
                cameraActivity.speakButton.setVisibility(View.GONE);
                cameraActivity.shareButton.setVisibility(View.GONE);
        }
    }
}
