/*
 * Runnable that dismisses the voice screen's language helper dialog. Mode 0 and every other mode
 * make the same call.
 */
package app.listener;

import translate.voice.photo.camera.languagetranslator.activity.VoiceRealTimeActivityNotInUse;

public final class VoiceRefreshRunnable implements Runnable {
    public final int mode;
    public final VoiceRealTimeActivityNotInUse voiceActivity;

    public VoiceRefreshRunnable(VoiceRealTimeActivityNotInUse voiceActivity, int mode) {
        this.mode = mode;
        this.voiceActivity = voiceActivity;
    }

    @Override
    public final void run() {
        // The activity is held by a strong reference, so a posted instance keeps the activity
        // alive until it runs.
        switch (mode) {
            case 0:
                this.voiceActivity.languageHelper.dismissDialog();
                break;
            default:
                this.voiceActivity.languageHelper.dismissDialog();
                break;
        }
    }
}
