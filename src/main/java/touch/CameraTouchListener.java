/*
 * Starts FullTextViewerActivity on the first finger-down on the watched view and passes the
 * activity's last recognized text in the extras.
 */
package touch;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;
import translate.voice.photo.camera.languagetranslator.activity.FullTextViewerActivity;

/**
 * Touching the result picture opens the full recognized text, as the live camera screen does.
 */
public final class CameraTouchListener implements View.OnTouchListener {
    public final CameraActivity activity;

    public CameraTouchListener(CameraActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN opens the viewer and consumes the event. Moves, ups and the other
        // actions return false, which leaves them to the view's own handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(activity, FullTextViewerActivity.class);
            Bundle bundle = new Bundle();
            // This key must match the one FullTextViewerActivity reads.
            bundle.putString("Textt", activity.lastRecognizedText);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return true;
        }
        return false;
    }
}
