/*
 * Stand-in for the option holder of Play Billing's BillingFlowParams builder.
 */
package billingparams;

public class FlowOptions {
    public boolean enabled;
}
