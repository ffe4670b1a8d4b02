/*
 * Stand-in for Play Billing's PurchasesResponseListener (the answer to queryPurchases), under the
 * obfuscated name the app's listeners implement.
 */
package r1;

import java.util.List;

import billing.BillingResponse;

public interface a_2 {
    void d(BillingResponse result, List purchases);
}
