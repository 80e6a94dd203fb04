/*
 * Stand-in for PurchasesUpdatedListener of the Google Play Billing Library (com.android.billingclient:billing 7.x),
 * part of the billing stand-in described in BillingClient.java: Google Play's billing service is
 * not on this machine.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
