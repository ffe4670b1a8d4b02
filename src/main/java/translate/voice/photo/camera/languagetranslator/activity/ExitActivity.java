package translate.voice.photo.camera.languagetranslator.activity;

import android.os.Bundle;

import base.ActivityHolder;

public class ExitActivity extends ActivityHolder {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes as soon as it is created and never shows content of its own.
        finish();
    }
}
