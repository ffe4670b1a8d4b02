/*
 * Stand-in for Play Billing's BillingResult: the response code of one billing call (0 OK, 1 user
 * cancelled, 8 item not owned).
 */
package com.android.billingclient.api;

public class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
