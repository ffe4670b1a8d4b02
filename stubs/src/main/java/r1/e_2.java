/*
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener, under the obfuscated name the
 * app's listener implements.
 */
package r1;

import billing.BillingResponse;

public interface e_2 {
    void g(BillingResponse result);
}
