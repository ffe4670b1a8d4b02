/*
 * Makes the seven feedback-reason labels behave as a single choice.
 */
package options;

import android.view.View;
import android.widget.TextView;

import translate.voice.photo.camera.languagetranslator.activity.Activityfeedback;

/**
 * The feedback form's reason picker (kind 4): the tapped reason takes the active style, the other
 * six the inactive one.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Activityfeedback activity;

    public OptionClickListener(Activityfeedback activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextView[] options = {activity.optionOne, activity.optionTwo, activity.optionThree, activity.optionFour,
                activity.optionFive, activity.optionSix, activity.optionSeven};
        // All seven are reset first and the tapped one is styled active last, so exactly one stays
        // active even when the tapped option was already active. The tapped view must be a
        // TextView.
        for (TextView option : options) {
            activity.applyInactiveStyle(option);
        }
        activity.applyActiveStyle((TextView) view);
    }
}
