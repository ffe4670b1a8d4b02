/*
 * Handles four buttons on the live camera screen, chosen by actionId: copy, speak and share use
 * the activity's recognizedText, and the fourth clears detectedTexts and opens the system image
 * picker. Each text action first checks that recognizedText is non-empty and shows a "No text
 * found" toast otherwise, so the clipboard, the speech engine and the share sheet never get an
 * empty string. The listener keeps no state of its own; it only reads and clears fields owned by
 * the activity.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.LiveCameraActivityNotInUse;

public final class LiveCameraActionListener implements View.OnClickListener {
    public final LiveCameraActivityNotInUse activity;
    /**
     * Selects the branch in onClick: 0 copies, 1 speaks, 2 shares, 3 picks an image, and any other
     * value does nothing.
     */
    public final int actionId;

    public LiveCameraActionListener(LiveCameraActivityNotInUse liveCameraActivityNotInUse, int actionId) {
        this.actionId = actionId;
        this.activity = liveCameraActivityNotInUse;
    }

    @Override
    public final void onClick(View view) {
        final LiveCameraActivityNotInUse activity = this.activity;
        switch (this.actionId) {
            case 0:
                if (!activity.recognizedText.isEmpty()) {
                    ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", activity.recognizedText));
                    Toast.makeText(activity, "copy", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "No text found", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                if (!activity.recognizedText.isEmpty()) {
                    // QUEUE_FLUSH drops any speech still queued, so a repeated tap restarts
                    // reading instead of stacking it. The engine is used without a null check, so
                    // it must already be set on the activity.
                    activity.textToSpeech.speak(activity.recognizedText, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    Toast.makeText(activity, "No text found", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                if (!activity.recognizedText.isEmpty()) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", activity.recognizedText);
                        // The chooser always shows an app picker. If starting it throws, the
                        // exception is swallowed and the user sees nothing.
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(activity, "No text found", Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                // Word boxes from the previous image are cleared before the picker opens, so they
                // cannot mix with results for the next image.
                activity.detectedTexts.clear();
                try {
                    Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                    intent2.setType("image/*");
                    // Android delivers the picked image to the activity's onActivityResult with
                    // request code 1001.
                    activity.startActivityForResult(intent2, 1001);
                    return;
                } catch (Exception e2) {
                    return;
                }
            default:
                activity.getClass();
                return;
        }
    }
}
