/*
 * Runs later on the camera screen to close the dialog held by the activity's languageModelManager.
 */
package app.listener;

import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;

public final class CameraActivityRunnable implements Runnable {
    public final CameraActivity activity;
    public final int mode;

    public CameraActivityRunnable(CameraActivity cameraActivity, int mode) {
        this.mode = mode;
        this.activity = cameraActivity;
    }

    @Override
    public final void run() {
        // Both branches make the same single call, so mode has no effect on the outcome.
        switch (this.mode) {
            case 0:
                this.activity.languageModelManager.dismissDialog();
                return;
            default:
                this.activity.languageModelManager.dismissDialog();
                return;
        }
    }
}
