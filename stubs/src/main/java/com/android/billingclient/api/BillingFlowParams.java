/*
 * Stand-in for Play Billing's BillingFlowParams: built from the products the purchase flow
 * offers, which nothing reads back. Its Builder is in the inlined form the app uses.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public BillingFlowParams(ArrayList<SkuDetails> skuDetailsList) {
    }

    public static class Builder {
        public SubscriptionUpdateParams.Builder options;
        public ArrayList<SkuDetails> skuDetailsList;

        public Builder(int kind, char unused) {
        }

        public BillingFlowParams build() {
            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(skuDetailsList);
        }
    }

    /** The option holder of the Builder. */
    public static class SubscriptionUpdateParams {
        public static class Builder {
            public boolean enabled;
        }
    }
}
