/*
 * Finishes the language picker when the model download reports back, with caseId telling which of
 * the two callbacks from LanguageSelectClickListener this is. Both cases dismiss the wait dialog,
 * hide the keyboard, set RESULT_OK and finish, so the calling screen sees the same outcome
 * whichever callback runs.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;

import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

public final class LanguageSelectRunnable implements Runnable {
    public final LanguageSelectActivity activity;
    public final int caseId;

    public LanguageSelectRunnable(LanguageSelectActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                this.activity.navigationHelper.dismissDialog();
                DialogHelper.hideKeyboard(this.activity);
                // The intent carries no data, so the caller must read the new choice from the stored
                // preferences.
                this.activity.setResult(Activity.RESULT_OK, new Intent());
                this.activity.finish();
                break;
            // This branch repeats case 0 step for step, so any caseId gives the same result.
            default:
                this.activity.navigationHelper.dismissDialog();
                DialogHelper.hideKeyboard(this.activity);
                this.activity.setResult(Activity.RESULT_OK, new Intent());
                this.activity.finish();
                break;
        }
    }
}
