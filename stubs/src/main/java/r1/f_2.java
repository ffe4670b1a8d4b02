/*
 * Stand-in for Play Billing's SkuDetailsResponseListener, under the obfuscated name the app's
 * listeners implement.
 */
package r1;

import java.util.List;

import billing.BillingResponse;

public interface f_2 {
    void b(BillingResponse result, List skuDetails);
}
