// Stand-in for the obfuscated name of Play Billing 1.x's BillingFlowParams (product id and type).
package c.a.a.a;

public class k {

    public final String sku;
    public final String type;

    private k(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    /** newBuilder */
    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        private String sku;
        private String type;

        /** setSku */
        public a_2 a(String sku) {
            this.sku = sku;
            return this;
        }

        /** setType */
        public a_2 b(String type) {
            this.type = type;
            return this;
        }

        /** build */
        public k a() {
            return new k(sku, type);
        }
    }
}
