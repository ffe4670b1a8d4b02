/*
 * Stand-in for Play Billing's QueryPurchasesParams (and its builder): the product type to query.
 */
package com.android.billingclient.api;

public class QueryPurchasesParams {
    public String productType;

    public QueryPurchasesParams build() {
        return this;
    }
}
