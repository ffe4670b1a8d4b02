package app.listener;

import android.util.Log;

import translate.voice.photo.camera.languagetranslator.activity.AppLanguageSetActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.AdListenerTransAd;

public final class LanguageAdListener implements AdListenerTransAd
{
    public final X2.u_2 host;

    public LanguageAdListener(X2.u_2 host)
    {
        this.host = host;
    }

    @Override
    public final void onAdStatus(int status)
    {
        StringBuilder sb = new StringBuilder("status--");
        sb.append(status);
        Log.e("dkbbndf", sb.toString());
        // host.U must hold an AppLanguageSetActivity, or this cast throws.
        AppLanguageSetActivity.finishLanguageSelection((AppLanguageSetActivity) host.U);
    }
}
