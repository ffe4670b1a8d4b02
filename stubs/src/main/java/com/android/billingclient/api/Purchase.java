/*
 * Stand-in for Play Billing's Purchase: one bought product, with its state (1 = purchased), token
 * and acknowledged flag.
 */
package com.android.billingclient.api;

public class Purchase {
    private final String token;
    boolean acknowledged;

    public Purchase(String sku, String token) {
        this.token = token;
    }

    public int getPurchaseState() {
        return 1;
    }

    public String getPurchaseToken() {
        return token;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public void acknowledge() {
        acknowledged = true;
    }
}
