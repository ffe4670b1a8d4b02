/*
 * Click listener that calls the splash activity's openNextActivityFromHere for every click it
 * receives, whichever view was clicked.
 */
package ui;

import android.view.View;

import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;

/**
 * The splash screen's Skip (kind 7): it goes on to the next screen without waiting for the config
 * or the splash ad.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final SplassActivity activity;

    public ClickDispatcher(SplassActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openNextActivityFromHere();
    }
}
