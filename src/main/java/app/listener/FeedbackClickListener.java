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
                Activityfeedback activity2 = activity;
                // Needs more than 2 characters, so at least 3. Shorter input is silently ignored.
                if (activity2.feedbackInput.getText().toString().length() > 2) {
                    Context context = activity2;
                    // With no network only a toast is shown, and no dialog or task is started.
                    if (DialogHelper.isNetworkAvailable(context)) {
                        activity2.progressDialog = new ProgressDialog(context);
                        activity2.progressDialog.setMessage(activity2.getString(R.string.sending_feedback));
                        // The dialog can be cancelled with back, but the task posted below still
                        // runs after 1 s.
                        activity2.progressDialog.setCancelable(true);
                        activity2.progressDialog.show();
                        new Handler(Looper.getMainLooper()).postDelayed(new tasks.ActivityRunnable(activity2, 23), 1000L);
                        return;
                    }
                    Toast.makeText(activity2, activity2.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }

}
