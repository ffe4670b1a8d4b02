package ui;

import android.view.View;

import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;

/**
 * Clicks picked by kind. Kind 7 is the splash screen's Skip: it goes on to the next screen without
 * waiting for the config or the splash ad.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final SplassActivity activity;
    public final int kind;

    public ClickDispatcher(SplassActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.openNextActivityFromHere();
    }
}
