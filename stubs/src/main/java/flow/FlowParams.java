/*
 * Stand-in for Play Billing's BillingFlowParams: built from the products the purchase flow
 * offers, which nothing reads back.
 */
package flow;

import java.util.ArrayList;

import com.android.billingclient.api.SkuDetails;

public class FlowParams {
    public FlowParams(ArrayList<SkuDetails> skuDetailsList) {
    }
}
