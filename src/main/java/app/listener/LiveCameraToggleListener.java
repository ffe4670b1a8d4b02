/*
 * Handles three controls on the live camera screen, chosen by actionId: 0 asks the activity for
 * camera permission, 1 toggles the torch, and any other value acts as the back button. Back works
 * in two stages. When resultCard is visible, it stops any speech and leaves through onBackPressed.
 * Otherwise it restores the scanning layout, undoing the view changes that a mode 0 recognition
 * result makes.
 */
package app.listener;

import android.speech.tts.TextToSpeech;
import android.view.View;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.LiveCameraActivityNotInUse;

public final class LiveCameraToggleListener implements View.OnClickListener {
    public final LiveCameraActivityNotInUse activity;
    public final int actionId;

    public LiveCameraToggleListener(LiveCameraActivityNotInUse liveCameraActivityNotInUse, int actionId) {
        this.actionId = actionId;
        this.activity = liveCameraActivityNotInUse;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.requestCameraPermission();
                return;
            case 1:
                LiveCameraActivityNotInUse liveCameraActivityNotInUse = this.activity;
                // In this branch, isSpeaking holds the torch state. The flag is flipped first, and
                // the torch and camera icon then follow its new value, so all three agree after
                // every tap.
                liveCameraActivityNotInUse.isSpeaking = !liveCameraActivityNotInUse.isSpeaking;
                liveCameraActivityNotInUse.cameraControl.getCameraControl().enableTorch(liveCameraActivityNotInUse.isSpeaking);
                liveCameraActivityNotInUse.cameraView.setImageResource(liveCameraActivityNotInUse.isSpeaking ? R.drawable.storyteller_land : R.drawable.camera_forland);
                return;
            default:
                LiveCameraActivityNotInUse liveCameraActivityNotInUse2 = this.activity;
                // 0 is View.VISIBLE: the scanning layout is already showing, so back leaves the
                // screen.
                if (liveCameraActivityNotInUse2.resultCard.getVisibility() == 0) {
                    TextToSpeech textToSpeech = liveCameraActivityNotInUse2.textToSpeech;
                    if (textToSpeech != null && textToSpeech.isSpeaking()) {
                        liveCameraActivityNotInUse2.textToSpeech.stop();
                        // shutdown releases the speech engine before leaving, but it is only
                        // reached while speech is still playing.
                        liveCameraActivityNotInUse2.textToSpeech.shutdown();
                    }
                    liveCameraActivityNotInUse2.onBackPressed();
                    return;
                }
                TextToSpeech textToSpeech2 = liveCameraActivityNotInUse2.textToSpeech;
                if (textToSpeech2 != null && textToSpeech2.isSpeaking()) {
                    // This branch only stops the speech and does not shut the engine down, because
                    // the screen stays open and can speak again.
                    liveCameraActivityNotInUse2.textToSpeech.stop();
                }
                // These calls set the opposite visibility for the same views that a mode 0
                // recognition result changes.
                liveCameraActivityNotInUse2.backButton.setImageResource(R.drawable.image_backwerg);
                liveCameraActivityNotInUse2.resultCard.setVisibility(View.VISIBLE);
                liveCameraActivityNotInUse2.scanContainer.setVisibility(View.VISIBLE);
                liveCameraActivityNotInUse2.cameraView.setVisibility(View.VISIBLE);
                liveCameraActivityNotInUse2.scanButton.setVisibility(View.VISIBLE);
                liveCameraActivityNotInUse2.cameraContainer.setVisibility(View.GONE);
                liveCameraActivityNotInUse2.flashButton.setVisibility(View.GONE);
                liveCameraActivityNotInUse2.switchLangButton.setVisibility(View.GONE);
                liveCameraActivityNotInUse2.copyButton.setVisibility(View.GONE);
                return;
        }
    }
}
