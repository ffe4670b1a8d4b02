/*
 * Dismisses the dialog of the main activity's languageManager when run; both type values take the
 * same path.
 */
package app.glue;

import translate.voice.photo.camera.languagetranslator.MainActivity;

public final class MainRunnable implements Runnable {
    public final int type;
    public final MainActivity activity;

    public MainRunnable(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The type value does not change what runs.
        switch (this.type) {
            case 0:
                this.activity.languageManager.dismissDialog();
                return;
            default:
                this.activity.languageManager.dismissDialog();
                return;
        }
    }
}
