/*
 * Handles the two buttons on the feedback screen: action 0 submits the typed feedback and any
 * other value goes back. A submit with long enough text and a network connection shows a progress
 * dialog and posts a delayed task on the main thread. With no connection it only shows a toast.
 */
package app.listener;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.Activityfeedback;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

public final class FeedbackClickListener implements View.OnClickListener
{

    /**
     * 0 means submit and every other value means back.
     */
    public final int action;

    public final Activityfeedback activity;

    public FeedbackClickListener(Activityfeedback activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action) {
            case 0:
                // Needs more than 2 raw characters. Shorter input is ignored without any message,
                // and this check does not trim the text.
                if (activity.feedbackInput.getText().toString().length() > 2) {
                    Context context = activity;
                    // The connection is checked before any dialog appears, so an offline tap only
                    // shows the no-internet toast.
                    if (DialogHelper.isNetworkAvailable(context)) {
                        // Kept in the activity's field and not in a local, and it can be cancelled
                        // by the user.
                        activity.progressDialog = new ProgressDialog(context);
                        activity.progressDialog.setMessage(activity.getString(R.string.sending_feedback));
                        activity.progressDialog.setCancelable(true);
                        activity.progressDialog.show();
                        // Posts runnable code 23 for the activity on the main looper 1000 ms
                        // later, while the progress dialog is showing.
                        new Handler(Looper.getMainLooper()).postDelayed(new tasks.ActivityRunnable(activity, 23), 1000L);
                        return;
                    }
                    Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }

}
