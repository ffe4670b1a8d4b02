/*
 * Sets English as the speaking language of a camera screen's text-to-speech engine once the engine
 * reports that it has started. The screen is given at construction, and mode picks which screen
 * class it is read as.
 */
package app.listener;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;
import translate.voice.photo.camera.languagetranslator.activity.LiveCameraActivityNotInUse;

/**
 * Mode 0 means the target is a CameraActivity. Any other value casts it to
 * LiveCameraActivityNotInUse, and a mismatch throws ClassCastException.
 */
public final class CameraTtsInitListener implements TextToSpeech.OnInitListener {
    public final AppCompatActivity target;
    public final int mode;

    public CameraTtsInitListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onInit(int status) {
        Object target = this.target;

        switch (mode) {
            case 0: {
                // The engine is read from the screen's textToSpeech field rather than passed in,
                // so that field must already hold the engine when onInit is called.
                CameraActivity activity = (CameraActivity) target;

                // Any status but ERROR sets English. On ERROR the engine's language is left
                // untouched.
                if (status != TextToSpeech.ERROR) {
                    activity.textToSpeech.setLanguage(Locale.forLanguageTag("en"));
                } else {
                    activity.getClass();
                }
                break;
            }

            default: {
                LiveCameraActivityNotInUse activity = (LiveCameraActivityNotInUse) target;

                if (status != TextToSpeech.ERROR) {
                    // Same as mode 0, for the other screen type.
                    activity.textToSpeech.setLanguage(Locale.forLanguageTag("en"));
                } else {
                    activity.getClass();
                }
            }
        }
    }
}
