/*
 * Reacts to a purchase's consume answer by running the matching paywall's billing step on that
 * paywall's UI thread. Consume calls for one purchase result share the same done array, so the
 * step runs at most once.
 */
package common;

import app.media.dispatch.MultiTypeCallback;

import billing.BillingResponse;
import billing.ConsumeListener;

import futures.UiRunnable;

import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;

/**
 * Consume answer for a bought subscription: kind 17 on the intro paywall, 18 on the premium dialog.
 * The first successful answer of one purchase result (done is shared by them) runs the paywall's
 * billing step again, whose purchase check then finds the confirmed purchase.
 */
public final class DispatchCallback implements ConsumeListener {
    public final int kind;
    public final MultiTypeCallback callback;
    public final boolean[] done;

    public DispatchCallback(int kind, MultiTypeCallback callback, boolean[] done) {
        this.kind = kind;
        this.callback = callback;
        this.done = done;
    }

    @Override
    public void onConsumeResponse(BillingResponse result, String purchaseToken) {
        // A nonzero answer returns before done is set, so a later answer with code 0 can still run
        // the step.
        if (result.responseCode != 0 || done[0]) {
            return;
        }
        done[0] = true;
        switch (kind) {
            case 17: {
                // callback.target is cast to the paywall that the kind names. Kind 17 runs step 11
                // with the intro's billingListener; any other kind runs step 13 with the dialog's
                // purchaseCallback.
                ActivityIntroRPremMix intro = (ActivityIntroRPremMix) callback.target;
                intro.runOnUiThread(new UiRunnable(intro.billingListener, result, 11, false));
                return;
            }
            default: {
                ActivityPremiumDialog dialog = (ActivityPremiumDialog) callback.target;
                dialog.runOnUiThread(new UiRunnable(dialog.purchaseCallback, result, 13, false));
                return;
            }
        }
    }
}
