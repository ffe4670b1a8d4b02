/*
 * Stand-in for Play Billing's BillingClientStateListener, with the method names the app's listener
 * has: onPurchaseResult is setup finished, notifyOnce is service disconnected.
 */
package billing;

public interface BillingStateListener {
    void onPurchaseResult(BillingResponse response);

    void notifyOnce();
}
