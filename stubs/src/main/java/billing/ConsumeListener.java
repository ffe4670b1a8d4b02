/*
 * Stand-in for Play Billing's ConsumeResponseListener.
 */
package billing;

public interface ConsumeListener {
    void onConsumeResponse(BillingResponse result, String purchaseToken);
}
