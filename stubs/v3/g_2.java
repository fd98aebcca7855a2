// Stand-in for Play Billing's BillingFlowParams (obfuscated name): the products a purchase flow is for.
package v3;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a purchase flow's products; unlike the library, its builders accept an empty product
 * list or null details instead of throwing.
 */
public class g_2 {
    final List<b_2> products;

    private g_2(List<b_2> products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private List<b_2> products = new ArrayList<>();

        public Builder b(List<b_2> products) {
            this.products = new ArrayList<>(products);
            return this;
        }

        public g_2 a() {
            return new g_2(products);
        }
    }

    /** Stand-in for BillingFlowParams.ProductDetailsParams: the product details and an optional offer token. */
    public static class b_2 {
        final i_2 details;
        final String offerToken;

        private b_2(i_2 details, String offerToken) {
            this.details = details;
            this.offerToken = offerToken;
        }

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private i_2 details;
            private String offerToken;

            public Builder c(i_2 details) {
                this.details = details;
                return this;
            }

            public Builder b(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public b_2 a() {
                return new b_2(details, offerToken);
            }
        }
    }
}
