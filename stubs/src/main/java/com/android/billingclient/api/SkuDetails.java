/*
 * Stand-in for Play Billing's SkuDetails: a product's formatted price (the product id
 * it is built with is not kept).
 */
package com.android.billingclient.api;

public class SkuDetails {
    private final String price;

    public SkuDetails(String sku, String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
