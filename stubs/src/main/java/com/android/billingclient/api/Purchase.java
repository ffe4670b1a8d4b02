/*
 * Stand-in for Play Billing's Purchase: one bought product, with its state (1 = purchased), token
 * and acknowledged flag, under the obfuscated member names the app calls.
 */
package com.android.billingclient.api;

public class Purchase {
    private final String token;
    boolean acknowledged;

    public Purchase(String sku, String token) {
        this.token = token;
    }

    /** getPurchaseState. */
    public int b() {
        // Always 1 here, while Play Billing's Purchase also reports a pending state.
        return 1;
    }

    /** getPurchaseToken. */
    public String c() {
        return token;
    }

    /** isAcknowledged. */
    public boolean d() {
        return acknowledged;
    }

    public void acknowledge() {
        acknowledged = true;
    }
}
