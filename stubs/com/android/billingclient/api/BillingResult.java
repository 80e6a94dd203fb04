/*
 * Stand-in for BillingResult of the Google Play Billing Library (com.android.billingclient:billing 7.x),
 * part of the billing stand-in described in BillingClient.java: Google Play's billing service is
 * not on this machine.
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    /**
     * Package-private here, with no newBuilder as the library has.
     */
    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
