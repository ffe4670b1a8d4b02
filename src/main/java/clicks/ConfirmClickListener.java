package clicks;

import android.view.View;

import translate.voice.photo.camera.languagetranslator.activity.AppLanguageSetActivity;

/**
 * Confirm buttons, picked by kind. Kind 5 is the app-language screen's confirm: it stores the
 * chosen language and moves on.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final AppLanguageSetActivity activity;
    public final int kind;

    public ConfirmClickListener(AppLanguageSetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppLanguageSetActivity.finishLanguageSelection(activity);
    }
}
