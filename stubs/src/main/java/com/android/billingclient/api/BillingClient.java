/*
 * Stand-in for the Play Billing client (BillingClient); the app also knew it as BillingHelper.
 * There is no store here: the connection is set up at once, every product asked for has details
 * with a plain price, and the user owns nothing. A purchase flow ends "user cancelled",
 * unless a test's own call to setPurchase has put a purchase in the store: the next flow then buys
 * it, hands it to the purchases-updated listener, and from then on queryPurchasesAsync lists it.
 * Consume and acknowledge succeed for an owned purchase and mark it acknowledged.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final String PRICE = "$2.99";

    private static Purchase offered;
    private static final List<Purchase> owned = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the purchase the next flow buys; null makes the user unpaid again. */
    public static synchronized void setPurchase(Purchase purchase) {
        offered = purchase;
        if (purchase == null) {
            owned.clear();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(0));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(String productType, List<String> skus, SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(new BillingResult(-1), Collections.emptyList());
            return;
        }
        ArrayList<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            details.add(new SkuDetails(sku, PRICE));
        }
        listener.onSkuDetailsResponse(new BillingResult(0), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        synchronized (BillingClient.class) {
            listener.onQueryPurchasesResponse(new BillingResult(ready ? 0 : -1), ready ? new ArrayList<>(owned) : Collections.emptyList());
        }
    }

    /** Returns 0 when the flow starts; its outcome reaches the purchases-updated listener later. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(-1);
        }
        final Purchase bought;
        synchronized (BillingClient.class) {
            bought = offered;
            offered = null;
            if (bought != null) {
                owned.add(bought);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bought == null) {
                purchasesListener.onPurchasesUpdated(new BillingResult(1), null);
            } else {
                purchasesListener.onPurchasesUpdated(new BillingResult(0), Collections.singletonList(bought));
            }
        });
        return new BillingResult(0);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(new BillingResult(confirm(params.purchaseToken)), params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(new BillingResult(confirm(params.purchaseToken)));
    }

    private static synchronized int confirm(String token) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(token)) {
                purchase.acknowledge();
                return 0;
            }
        }
        return 8;
    }
}
