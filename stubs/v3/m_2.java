// Stand-in for Play Billing's QueryProductDetailsParams (obfuscated name): the products to look up.
package v3;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects product id and type pairs through builders; unlike Play Billing, building never rejects
 * an empty list, mixed types or a missing id or type.
 */
public class m_2 {
    final List<b_2> products;

    private m_2(List<b_2> products) {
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

        public m_2 a() {
            return new m_2(products);
        }
    }

    /** Stand-in for QueryProductDetailsParams.Product: a product id and type ("inapp" or "subs"). */
    public static class b_2 {
        final String productId;
        final String productType;

        private b_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private String productId;
            private String productType;

            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder c(String productType) {
                this.productType = productType;
                return this;
            }

            public b_2 a() {
                return new b_2(productId, productType);
            }
        }
    }
}
