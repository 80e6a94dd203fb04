/*
 * Stand-in for SkuDetails of the Google Play Billing Library (com.android.billingclient:billing 7.x),
 * part of the billing stand-in described in BillingClient.java: Google Play's billing service is
 * not on this machine.
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * The older form of a product, for the store classes written against SkuDetails: the same
 * catalogue entry seen through ProductDetails. A subscription's price and period are those of
 * its recurring phase (the last phase of the first offer); its free trial is that offer's phase
 * of price 0.
 */
public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;
    private final String subscriptionPeriod;
    private final String freeTrialPeriod;

    /**
     * The library makes SkuDetails from a Play JSON string through a public constructor; this
     * package-private one derives its fields from a ProductDetails and keeps no JSON.
     */
    SkuDetails(ProductDetails details) {
        sku = details.getProductId();
        type = details.getProductType();
        if (details.getOneTimePurchaseOfferDetails() != null) {
            price = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
            subscriptionPeriod = "";
            freeTrialPeriod = "";
        } else {
            String recurringPrice = "";
            String recurringPeriod = "";
            String trialPeriod = "";
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            if (!offers.isEmpty()) {
                for (ProductDetails.PricingPhase phase : offers.get(0).getPricingPhases().getPricingPhaseList()) {
                    if (phase.getPriceAmountMicros() == 0) {
                        trialPeriod = phase.getBillingPeriod();
                    } else {
                        recurringPrice = phase.getFormattedPrice();
                        recurringPeriod = phase.getBillingPeriod();
                    }
                }
            }
            price = recurringPrice;
            subscriptionPeriod = recurringPeriod;
            freeTrialPeriod = trialPeriod;
        }
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }
}
