/*
 * Reports a failed text recognition task on the live camera screen by printing the stack trace and
 * showing a short toast with the exception message. Both actionId branches do exactly the same
 * thing, so the mode 0 and mode 1 recognition passes fail the same way.
 */
package app.listener;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import translate.voice.photo.camera.languagetranslator.activity.LiveCameraActivityNotInUse;

public final class LiveCameraTextFailureListener implements OnFailureListener {
    public final LiveCameraActivityNotInUse activity;
    public final int actionId;

    public LiveCameraTextFailureListener(LiveCameraActivityNotInUse liveCameraActivityNotInUse, int actionId) {
        this.actionId = actionId;
        this.activity = liveCameraActivityNotInUse;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.actionId) {
            case 0:
                LiveCameraActivityNotInUse liveCameraActivityNotInUse = this.activity;
                liveCameraActivityNotInUse.getClass();
                exc.printStackTrace();
                // If the exception has no message, the toast reads "Failed: null", because string
                // concatenation turns a null reference into that text.
                Toast.makeText(liveCameraActivityNotInUse, "Failed: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            default:
                LiveCameraActivityNotInUse liveCameraActivityNotInUse2 = this.activity;
                liveCameraActivityNotInUse2.getClass();
                exc.printStackTrace();
                Toast.makeText(liveCameraActivityNotInUse2, "Failed: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
