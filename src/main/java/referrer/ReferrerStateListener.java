/*
 * Turns the install-referrer result into exactly one config request. Whichever callback arrives
 * first, setup or disconnect, sends the request, and answered blocks any later one.
 */
package referrer;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.glue.PrefsHolder;

import translate.voice.photo.camera.languagetranslator.activity.SplassActivity;

/**
 * The splash screen's install-referrer query. When the store answers, the referrer is kept under
 * ad_data_ref (so later launches skip the query) and sent with the config request; when it can't
 * answer, the config request goes out with an empty referrer.
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final SplassActivity activity;
    public final InstallReferrerClient client;
    public boolean answered;

    public ReferrerStateListener(SplassActivity activity, InstallReferrerClient client, int kind, boolean answered) {
        this.activity = activity;
        this.client = client;
        this.answered = answered;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // A listener constructed with answered set to true never sends a request.
        if (answered) {
            return;
        }
        answered = true;
        String referrer = "";
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // If reading the referrer throws, the referrer stays empty and nothing is stored;
                // the request still goes out.
                referrer = client.getInstallReferrer().getInstallReferrer();
                PrefsHolder.prefs.putString("ad_data_ref", referrer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The connection is closed before the request on every path.
        client.endConnection();
        activity.fetchSplashData(referrer);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // A disconnect passes -1, which is never the OK code, so it takes the empty-referrer path.
        onInstallReferrerSetupFinished(-1);
    }
}
