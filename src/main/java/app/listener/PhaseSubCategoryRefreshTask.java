/*
 * Lets the loader's dismissal be handed to any API that takes a Runnable, such as Handler.post or
 * runOnUiThread, so the dialog can be closed later or from another thread.
 */
package app.listener;

import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;

/**
 * Runnable that calls dismissDialog() on the activity's loader. Every actionId makes that same call.
 */
public final class PhaseSubCategoryRefreshTask implements Runnable {

    public final PhaseSubCategoryActivity activity;
    public final int actionId;

    public PhaseSubCategoryRefreshTask(PhaseSubCategoryActivity phaseSubCategoryActivity, int actionId) {
        this.actionId = actionId;
        this.activity = phaseSubCategoryActivity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                this.activity.loader.dismissDialog();
                return;
            default:
                this.activity.loader.dismissDialog();
                return;
        }
    }
}
