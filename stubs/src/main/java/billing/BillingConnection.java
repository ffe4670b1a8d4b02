/*
 * Stand-in for the Play Billing client (BillingClient); the app also knew it as BillingHelper and
 * r1.b_2. There is no store here: the connection is set up at once, every product asked for has
 * details with a plain price, and the user owns nothing. A purchase flow ends "user cancelled",
 * unless a test's own call to setPurchase has put a purchase in the store: the next flow then buys
 * it, hands it to the purchases-updated listener, and from then on queryPurchases lists it.
 * Consume and acknowledge succeed for an owned purchase and mark it acknowledged.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import common.QueryParams;

import flow.FlowParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import purchase.ConsumeParams;

public class BillingConnection {
    public static final String PRICE = "$2.99";

    private static Purchase offered;
    private static final List<Purchase> owned = new ArrayList<>();

    private final PurchaseUpdateListener purchasesListener;
    private boolean ready;

    public BillingConnection(Context context, PurchaseUpdateListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the purchase the next flow buys; null makes the user unpaid again. */
    public static synchronized void setPurchase(Purchase purchase) {
        offered = purchase;
        if (purchase == null) {
            owned.clear();
        }
    }

    public void startConnection(BillingStateListener listener) {
        ready = true;
        // Calls the listener at once on the calling thread, where the Play Billing client reports
        // setup asynchronously.
        listener.onPurchaseResult(new BillingResponse(0));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(String productType, List<String> skus, r1.f_2 listener) {
        if (!ready) {
            listener.b(new BillingResponse(-1), Collections.emptyList());
            return;
        }
        ArrayList<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            details.add(new SkuDetails(sku, PRICE));
        }
        // The listener runs synchronously on the caller's thread here; the real client answers
        // after a store query.
        listener.b(new BillingResponse(0), details);
    }

    public void queryPurchases(QueryParams params, r1.a_2 listener) {
        synchronized (BillingConnection.class) {
            listener.d(new BillingResponse(ready ? 0 : -1), ready ? new ArrayList<>(owned) : Collections.emptyList());
        }
    }

    /** Returns 0 when the flow starts; its outcome reaches the purchases-updated listener later. */
    public BillingResponse launchBillingFlow(Activity activity, FlowParams params) {
        if (!ready) {
            return new BillingResponse(-1);
        }
        final Purchase bought;
        synchronized (BillingConnection.class) {
            bought = offered;
            offered = null;
            if (bought != null) {
                owned.add(bought);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bought == null) {
                purchasesListener.onPurchaseResult(new BillingResponse(1), null);
            } else {
                purchasesListener.onPurchaseResult(new BillingResponse(0), Collections.singletonList(bought));
            }
        });
        return new BillingResponse(0);
    }

    public void consume(ConsumeParams params, ConsumeListener listener) {
        listener.onConsumeResponse(new BillingResponse(confirm(params.purchaseToken)), params.purchaseToken);
    }

    public void acknowledgePurchase(U0.a_2 params, r1.e_2 listener) {
        listener.g(new BillingResponse(confirm(params.T)));
    }

    private static synchronized int confirm(String token) {
        for (Purchase purchase : owned) {
            if (purchase.c().equals(token)) {
                purchase.acknowledge();
                return 0;
            }
        }
        // A token not owned gives 8, Play Billing's ITEM_NOT_OWNED; consume here also leaves the
        // purchase owned and listed, where a real consumption removes it.
        return 8;
    }
}
