/*
 * Stand-in for Play Billing's QueryPurchasesParams (and its builder): the product type to query.
 */
package common;

public class QueryParams {
    public String productType;

    /**
     * No check here, while Play Billing's build() throws IllegalArgumentException when no product
     * type is set.
     */
    public QueryParams build() {
        return this;
    }
}
