/*
 * Stand-in for Play Billing's ConsumeParams: the token of the purchase to consume.
 */
package purchase;

public class ConsumeParams {
    public String purchaseToken;
}
