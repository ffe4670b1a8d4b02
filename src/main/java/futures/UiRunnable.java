/*
 * Continues a paywall's billing set-up on its UI thread. On a successful response, it asks the
 * paywall's billing client for the weekly subscription's details and forwards the answer through
 * an ActionHandler of the matching type. owner.target must be the paywall that the kind names.
 */
package futures;

import java.util.ArrayList;
import java.util.Collections;

import app.glue.ActionHandler;
import app.network.CallbackAdapter;

import billing.BillingResponse;

import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;

/**
 * Runs on a paywall's UI thread once billing is set up. Kind 11 serves the intro paywall and kind
 * 13 the premium dialog: a successful setup asks for the details of the weekly product, which an
 * ActionHandler (type 1 for the intro, 2 for the dialog) then hands to the screen.
 */
public final class UiRunnable implements Runnable {
    public final CallbackAdapter owner;
    public final BillingResponse response;
    public final int kind;

    public UiRunnable(CallbackAdapter owner, BillingResponse response, int kind, boolean flag) {
        this.owner = owner;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any nonzero response code ends the step: no flag is set and nothing is queried.
        if (response.responseCode != 0) {
            return;
        }
        final ActionHandler handler;
        switch (kind) {
            case 11: {
                ActivityIntroRPremMix intro = (ActivityIntroRPremMix) owner.target;
                // billingReady is set before the query is sent, so it is already true while the
                // details are awaited.
                intro.billingReady = true;
                handler = new ActionHandler(this, 1);
                // One product id of type "subs" is queried, and the returned list is copied into a
                // new ArrayList before it reaches the handler.
                intro.billingClient.querySkuDetailsAsync("subs", Collections.singletonList(intro.proWeek),
                        (result, list) -> handler.notifyActivity(result, new ArrayList(list)));
                return;
            }
            default: {
                ActivityPremiumDialog dialog = (ActivityPremiumDialog) owner.target;
                handler = new ActionHandler(this, 2);
                dialog.billingHelper.querySkuDetailsAsync("subs", Collections.singletonList(dialog.proWeek),
                        (result, list) -> handler.notifyActivity(result, new ArrayList(list)));
                return;
            }
        }
    }
}
