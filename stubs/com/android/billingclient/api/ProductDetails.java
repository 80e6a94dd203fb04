/*
 * Stand-in for ProductDetails of the Google Play Billing Library (com.android.billingclient:billing 7.x),
 * part of the billing stand-in described in BillingClient.java: Google Play's billing service is
 * not on this machine.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * One product of catalogue.json: "productId", "type" (subs or inapp), "title"; an in-app product
 * has "priceMicros"; a subscription has "offers", each with "basePlanId", an optional "offerId"
 * and "phases" of {"priceMicros", "period" (ISO 8601)}, a free trial being a phase of price 0.
 */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    /**
     * No name or description here, which the library's ProductDetails also gives.
     */
    private final String title;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(JSONObject entry, String currency) {
        productId = entry.optString("productId");
        productType = entry.optString("type");
        title = entry.optString("title");
        if (BillingClient.ProductType.INAPP.equals(productType)) {
            oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(entry.optLong("priceMicros"), currency);
            subscriptionOfferDetails = null;
        } else {
            oneTimePurchaseOfferDetails = null;
            subscriptionOfferDetails = new ArrayList<>();
            JSONArray offers = entry.optJSONArray("offers");
            for (int i = 0; offers != null && i < offers.length(); i++) {
                subscriptionOfferDetails.add(new SubscriptionOfferDetails(productId, offers.optJSONObject(i), currency));
            }
        }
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

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    // Play shows a free phase as "Free" and a price in the currency of the account.
    static String formatPrice(long priceAmountMicros, String currencyCode) {
        if (priceAmountMicros == 0) {
            return "Free";
        }
        // The text follows the JVM's default locale here, with the catalogue's currency; the
        // library takes the formatted price from Play.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(priceAmountMicros / 1_000_000.0);
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(long priceAmountMicros, String priceCurrencyCode) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formatPrice(priceAmountMicros, priceCurrencyCode);
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    /**
     * No base plan id, offer id or offer tags here, unlike the library's offer.
     */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String productId, JSONObject offer, String currency) {
            // A readable productId:basePlanId:offerId here, with an empty last part when the offer
            // has no offerId; the library's token is opaque to the app.
            offerToken = productId + ":" + offer.optString("basePlanId") + ":" + offer.optString("offerId");
            List<PricingPhase> phases = new ArrayList<>();
            JSONArray list = offer.optJSONArray("phases");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject phase = list.optJSONObject(i);
                phases.add(new PricingPhase(phase.optLong("priceMicros"), currency, phase.optString("period")));
            }
            pricingPhases = new PricingPhases(phases);
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /**
     * No billing cycle count or recurrence mode here, unlike the library's phase.
     */
    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formatPrice(priceAmountMicros, priceCurrencyCode);
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
