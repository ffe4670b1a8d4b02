/*
 * Stand-in for Play Billing's BillingFlowParams: the products the purchase flow offers.
 */
package flow;

import java.util.ArrayList;

import com.android.billingclient.api.SkuDetails;

public class FlowParams {
    public final ArrayList<SkuDetails> skuDetailsList;

    public FlowParams(ArrayList<SkuDetails> skuDetailsList) {
        this.skuDetailsList = skuDetailsList;
    }
}
