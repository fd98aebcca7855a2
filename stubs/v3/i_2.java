// Stand-in for Play Billing's ProductDetails (obfuscated name). The billing stand-in (d_2) makes one with
// no price for each product asked for; a test's store (d_2.store) may give others.
package v3;

import java.util.List;

public class i_2 {
    private final String productId;
    private final String productType;
    private final OneTimeOffer oneTimeOffer;
    private final List<d_2> offers;

    /** oneTimePrice and offers may be null (a subscription has no one-time price, an in-app product no offers). */
    public i_2(String productId, String productType, String oneTimePrice, List<d_2> offers) {
        this.productId = productId;
        this.productType = productType;
        this.oneTimeOffer = oneTimePrice == null ? null : new OneTimeOffer(oneTimePrice);
        this.offers = offers;
    }

    /** One-time purchase offer details, or null. */
    public OneTimeOffer a() {
        return oneTimeOffer;
    }

    public String b() {
        return productId;
    }

    /** "inapp" or "subs". */
    public String c() {
        return productType;
    }

    /** Subscription offer details, or null. */
    public List<d_2> d() {
        return offers;
    }

    public static class OneTimeOffer {
        private final String formattedPrice;

        OneTimeOffer(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String a() {
            return formattedPrice;
        }
    }

    /** Stand-in for ProductDetails.SubscriptionOfferDetails. */
    public static class d_2 {
        private final String offerToken;
        private final List<String> offerTags;
        private final PricingPhases pricingPhases;

        public d_2(String offerToken, List<String> offerTags, List<PricingPhase> pricingPhases) {
            this.offerToken = offerToken;
            this.offerTags = offerTags;
            this.pricingPhases = new PricingPhases(pricingPhases);
        }

        public List<String> a() {
            return offerTags;
        }

        public String b() {
            return offerToken;
        }

        public PricingPhases c() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) {
            this.list = list;
        }

        public List<PricingPhase> a() {
            return list;
        }
    }

    public static class PricingPhase {
        private final String billingPeriod;
        private final String formattedPrice;

        /** billingPeriod in ISO 8601, e.g. "P1M". */
        public PricingPhase(String billingPeriod, String formattedPrice) {
            this.billingPeriod = billingPeriod;
            this.formattedPrice = formattedPrice;
        }

        public String a() {
            return billingPeriod;
        }

        public String b() {
            return formattedPrice;
        }
    }
}
