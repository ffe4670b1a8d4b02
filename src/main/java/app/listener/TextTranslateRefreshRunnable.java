/*
 * Runnable that dismisses the text translation screen's language helper dialog. Both branches of
 * the mode switch make the same call, so the mode value does not change the outcome.
 */
package app.listener;

import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;

public final class TextTranslateRefreshRunnable implements Runnable {
    public final int mode;
    public final TextTranslateActivity textTranslateActivity;

    public TextTranslateRefreshRunnable(TextTranslateActivity textTranslateActivity, int mode) {
        this.mode = mode;
        this.textTranslateActivity = textTranslateActivity;
    }

    @Override
    public final void run() {
        // Any mode value, including unexpected ones, reaches dismissDialog.
        switch (mode) {
            case 0:
                textTranslateActivity.languageHelper.dismissDialog();
                break;
            default:
                textTranslateActivity.languageHelper.dismissDialog();
                break;
        }
    }
}
