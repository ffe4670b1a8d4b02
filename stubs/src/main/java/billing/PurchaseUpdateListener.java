/*
 * Stand-in for Play Billing's PurchasesUpdatedListener, under the name the app gives it.
 */
package billing;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchaseResult(BillingResponse result, List purchases);
}
