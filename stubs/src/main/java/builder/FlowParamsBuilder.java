/*
 * Stand-in for Play Billing's BillingFlowParams.Builder, in the inlined form the app uses.
 */
package builder;

import java.util.ArrayList;

import billingparams.FlowOptions;

import com.android.billingclient.api.SkuDetails;

import flow.FlowParams;

public class FlowParamsBuilder {
    public FlowOptions options;
    public ArrayList<SkuDetails> skuDetailsList;

    public FlowParamsBuilder(int kind, char unused) {
    }

    public FlowParams build() {
        // Unlike Play Billing, null or mixed-type SKU entries pass unchecked.
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new FlowParams(skuDetailsList);
    }
}
