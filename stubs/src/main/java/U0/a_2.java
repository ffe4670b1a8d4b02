/*
 * Stand-in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge.
 */
package U0;

public class a_2 {
    public String T;
}
