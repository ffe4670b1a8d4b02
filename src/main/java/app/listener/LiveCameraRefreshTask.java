/*
 * Closes the text recognizer helper's dialog from a Runnable, which can be posted to a Handler or
 * passed to runOnUiThread. Both branches of run make the same dismissDialog call, so actionId does
 * not change the outcome.
 */
package app.listener;

import translate.voice.photo.camera.languagetranslator.activity.LiveCameraActivityNotInUse;

public final class LiveCameraRefreshTask implements Runnable {

    public final LiveCameraActivityNotInUse activity;
    public final int actionId;

    public LiveCameraRefreshTask(LiveCameraActivityNotInUse liveCameraActivityNotInUse, int actionId) {
        this.actionId = actionId;
        this.activity = liveCameraActivityNotInUse;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                this.activity.textRecognizerHelper.dismissDialog();
                return;
            default:
                this.activity.textRecognizerHelper.dismissDialog();
                return;
        }
    }
}
