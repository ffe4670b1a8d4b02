/*
 * Stand-in for Play Billing's BillingResult, under the name the app gives it: the response code of
 * one billing call (0 OK, 1 user cancelled, 8 item not owned).
 */
package billing;

public class BillingResponse {
    public final int responseCode;

    public BillingResponse(int responseCode) {
        this.responseCode = responseCode;
    }
}
