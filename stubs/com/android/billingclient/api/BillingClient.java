/*
 * Stand-in for BillingClient of the Google Play Billing Library (com.android.billingclient:billing
 * 7.x). Google Play's billing service is not on this machine, so this client answers as Play would
 * for a user who has paid nothing: it connects, it returns the products of catalogue.json (beside
 * this file, read from the class path), it returns no purchases, every purchase flow ends with
 * USER_CANCELED and an acknowledgement answers OK. Only a test may give it a purchase, through
 * addPurchaseForTesting. Callbacks come on the main looper, as with the real client.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    // The purchases a test gave; shared by every client, as Play's account is.
    private static final List<Purchase> testPurchases = new CopyOnWriteArrayList<>();
    private static JSONObject catalogue;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here; the library's client uses it to reach Play's billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: Play reports this purchase from now on. Nothing in the app calls it. */
    public static void addPurchaseForTesting(Purchase purchase) {
        testPurchases.add(purchase);
    }

    /** Test hook: forget the purchases that tests gave. */
    public static void clearPurchasesForTesting() {
        testPurchases.clear();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup always succeeds on the next main-looper turn here and onBillingServiceDisconnected is
     * never called, where the library's client can report a failure or a lost connection.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    /**
     * Only clears the flag here, where the library's client also releases its service connection.
     */
    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            JSONObject entry = findProduct(product.getProductId());
            if (entry != null && entry.optString("type").equals(product.getProductType())) {
                found.add(new ProductDetails(entry, currency()));
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            List<String> products = purchase.getProducts();
            JSONObject entry = products.isEmpty() ? null : findProduct(products.get(0));
            if (entry != null && entry.optString("type").equals(params.getProductType())) {
                found.add(purchase);
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    /** Opens no purchase screen: the flow starts and the user cancels it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "No Google Play billing service here"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : testPurchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.markAcknowledged();
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
    }

    private static JSONObject findProduct(String productId) {
        JSONArray products = catalogue().optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            JSONObject entry = products.optJSONObject(i);
            if (entry != null && entry.optString("productId").equals(productId)) {
                return entry;
            }
        }
        return null;
    }

    private static String currency() {
        return catalogue().optString("currency", "USD");
    }

    private static synchronized JSONObject catalogue() {
        if (catalogue == null) {
            try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.json")) {
                if (in == null) {
                    throw new IllegalStateException("com/android/billingclient/api/catalogue.json is not on the class path");
                }
                catalogue = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Can't read the billing catalogue", e);
            }
        }
        return catalogue;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; the library's builder records it.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without a listener or without pending purchases enabled here; the library's build
         * throws IllegalArgumentException in both cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
