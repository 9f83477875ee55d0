// Stand-in for Google Play Billing (not rebuilt): a subscription product with one offer of one pricing phase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final String description;
    private final java.util.List<SubscriptionOfferDetails> offers;

    /** A product whose single offer (with a token of its own) costs formattedPrice. */
    public ProductDetails(String productId, String productType, String title, String description,
                          String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.description = description;
        // Every product gets one offer whatever its type, with a random UUID as token; Play
        // Billing gives in-app products no subscription offers (null).
        this.offers = Collections.singletonList(new SubscriptionOfferDetails(UUID.randomUUID().toString(),
                new PricingPhases(Collections.singletonList(new PricingPhase(formattedPrice)))));
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public java.util.List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        /** The offer's tags: a registered offer has none. */
        public java.util.List<String> getOfferTags() {
            // Always empty here; Play Billing returns the offer's tags.
            return new ArrayList<>();
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        private final java.util.List<PricingPhase> list;

        PricingPhases(java.util.List<PricingPhase> list) {
            this.list = list;
        }

        public java.util.List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
