/*
 * Handles taps on the camera screen's action buttons. Each button gets its own instance, and the
 * action number picks what the tap does. Action 0 takes a picture through the activity's
 * ImageCapture. Actions 1 to 3 copy, speak or share the activity's lastRecognizedText, and each
 * shows "No text found" while that text is empty. Any other value clears recognizedItems and opens
 * an image picker.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import app.media.dispatch.MultiTypeCallback;
import androidx.core.content.ContextCompat;
import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;
import androidx.camera.core.ImageCapture;

public final class CameraActionClickListener implements View.OnClickListener {
    public final CameraActivity activity;
    public final int action;

    public CameraActionClickListener(CameraActivity cameraActivity, int action) {
        this.action = action;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any action outside 0 to 3 falls to the default branch, so an unexpected number opens the
        // image picker rather than doing nothing.
        switch (this.action) {
            case 0: {
                CameraActivity cameraActivity = this.activity;
                ImageCapture cameraViewModel = cameraActivity.cameraBinding;
                // While cameraBinding is null, the tap does nothing and shows no message.
                if (cameraViewModel != null) {
                    // The main executor makes the capture callback run on the UI thread.
                    cameraViewModel.takePicture(ContextCompat.getMainExecutor(cameraActivity), new MultiTypeCallback(cameraActivity, 9));
                    return;
                }
                return;
            }
            case 1: {
                CameraActivity cameraActivity = this.activity;
                // The copy goes on the system clipboard under the label "text" and replaces
                // whatever clip was there before.
                if (!cameraActivity.lastRecognizedText.isEmpty()) {
                    ((ClipboardManager) cameraActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", cameraActivity.lastRecognizedText));
                    Toast.makeText(cameraActivity, "copy", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(cameraActivity, "No text found", Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                CameraActivity cameraActivity = this.activity;
                if (!cameraActivity.lastRecognizedText.isEmpty()) {
                    // A second tap restarts speech rather than queueing it.
                    cameraActivity.textToSpeech.speak(cameraActivity.lastRecognizedText, TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                }
                Toast.makeText(cameraActivity, "No text found", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                CameraActivity cameraActivity = this.activity;
                if (!cameraActivity.lastRecognizedText.isEmpty()) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", cameraActivity.lastRecognizedText);
                        // The chooser lets the user pick the receiving app, and its title comes
                        // from the share string resource.
                        cameraActivity.startActivity(Intent.createChooser(intent, cameraActivity.getString(R.string.share)));
                        return;
                    } catch (Exception e) {
                        // If starting the chooser throws, the exception is dropped and no message
                        // is shown.
                        return;
                    }
                } else {
                    Toast.makeText(cameraActivity, "No text found", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            default: {
                CameraActivity cameraActivity = this.activity;
                // recognizedItems is emptied before the picker opens, so the boxes from an earlier
                // image do not mix with those that recognition appends for the next one.
                cameraActivity.recognizedItems.clear();
                try {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    // The picked image comes back to the activity under request code 1001. A
                    // failure to start the picker is swallowed in the same way as a failed share.
                    cameraActivity.startActivityForResult(intent, 1001);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
