/*
 * Runs after the product details query. It stops unless the response code is 0 and the list has an
 * entry, takes the first SkuDetails, and finds the paywall by unwrapping the handler's UiRunnable
 * target to its CallbackAdapter owner and then to that adapter's target. It stores the details and
 * price on that screen and queries "subs" purchases with a MultiAdapter holding this runnable. Any
 * kind other than 11 takes the premium-dialog branch.
 */
package translate.voice.photo.camera.languagetranslator.tools;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import app.glue.ActionHandler;
import app.messaging.MultiAdapter;
import app.network.CallbackAdapter;

import billing.BillingResponse;

import common.QueryParams;

import futures.UiRunnable;

import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;

/**
 * Puts the weekly product's details on a paywall, on its UI thread: kind 11 on the intro paywall,
 * kind 13 on the premium dialog. Then it asks billing for the user's subscriptions, which
 * MultiAdapter (kind 2 intro, 3 dialog) checks for a confirmed purchase.
 */
public final class WeeklyPriceRunnable implements Runnable {
    public final ActionHandler handler;
    public final BillingResponse result;
    /**
     * Raw list of SkuDetails; only element 0 is read.
     */
    public final List list;
    public final int kind;

    public WeeklyPriceRunnable(ActionHandler handler, BillingResponse result, List list, int kind, boolean flag) {
        this.handler = handler;
        this.result = result;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A non-zero code or an empty list leaves the screen untouched and skips the purchase
        // query.
        if (result.responseCode != 0 || list.isEmpty()) {
            return;
        }
        SkuDetails details = (SkuDetails) list.get(0);
        // Each cast must match the real object chain, or ClassCastException is thrown.
        Object screen = ((CallbackAdapter) ((UiRunnable) handler.target).owner).target;
        QueryParams params = new QueryParams();
        // Limits the purchase query to subscriptions.
        params.productType = "subs";
        switch (kind) {
            case 11: {
                ActivityIntroRPremMix intro = (ActivityIntroRPremMix) screen;
                intro.skuDetails = details;
                intro.priceLabel = details.getPrice();
                intro.billingClient.queryPurchases(params.build(), new MultiAdapter(this, 2));
                return;
            }
            default: {
                ActivityPremiumDialog dialog = (ActivityPremiumDialog) screen;
                dialog.skuDetails = details;
                dialog.pendingText = details.getPrice();
                // Only this branch sets a loaded flag once the price is known.
                dialog.isLoaded = true;
                dialog.billingHelper.queryPurchases(params.build(), new MultiAdapter(this, 3));
                return;
            }
        }
    }
}
