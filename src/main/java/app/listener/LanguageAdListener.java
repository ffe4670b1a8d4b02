package app.listener;

import android.util.Log;

import translate.voice.photo.camera.languagetranslator.activity.AppLanguageSetActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.AdListenerTransAd;

/**
 * On any ad status it logs the value and then finishes language selection on the activity of the
 * confirm listener it holds, so the screen closes whatever the status.
 */
public final class LanguageAdListener implements AdListenerTransAd
{
    public final clicks.ConfirmClickListener host;

    public LanguageAdListener(clicks.ConfirmClickListener host)
    {
        this.host = host;
    }

    @Override
    public final void onAdStatus(int status)
    {
        StringBuilder sb = new StringBuilder("status--");
        sb.append(status);
        Log.e("dkbbndf", sb.toString());
        // The confirm click that showed the interstitial names the screen to finish.
        AppLanguageSetActivity.finishLanguageSelection(host.activity);
    }
}
