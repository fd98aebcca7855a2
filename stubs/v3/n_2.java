// Stand-in for Play Billing's QueryPurchasesParams (obfuscated name): the product type to list purchases of.
package v3;

public class n_2 {
    final String productType;

    private n_2(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private String productType;

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        public n_2 a() {
            return new n_2(productType);
        }
    }
}
