/*
 * Click handler used by the store list. It reads the row's own purchases, the adapter's
 * hasLifetime flag set by PurchasesObserver and the fragment's view model. When a purchase is
 * allowed, it works out which subscription SKU, if any, to replace and calls the billing manager's
 * launchBillingFlow.
 */
package co.solvaza.library.views.store;

import androidx.fragment.app.FragmentActivity;

import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PurchaseStoreAdapter;
import unnamed.SkuDetailsWrapper;
import unnamed.ViewModelCommon;
import kotlin.text.StringsKt;
import kotlin.Unit;

/**
 * Click handler for a store row. It starts a billing flow only when the row has no purchases
 * passing isAutoRenewing() and no lifetime purchase is owned.
 */
public final class SkuItemClickListener extends Lambda implements Function2 {

    public final PurchaseStoreAdapter adapter;
    public final CommonStoreFragment fragment;

    @Override
    public Object invoke(Object integer, Object o1) {
        int i = ((Number) integer).intValue();
        SkuInfo item = (SkuInfo) o1;
        Intrinsics.checkNotNullParameter(item, "item");
        // Keeps only the row's purchases that pass isAutoRenewing(). A null purchase list stays
        // null and is treated below the same as an empty one.
        Iterable purchases = item.getSku().getPurchases();
        List validPurchases;
        if (purchases != null) {
            validPurchases = new ArrayList();
            for (Object purchase : purchases) {
                if (((Purchase) purchase).isAutoRenewing()) {
                    validPurchases.add(purchase);
                }
            }
        } else {
            validPurchases = null;
        }
        if (validPurchases == null || validPurchases.isEmpty()) {
            if (!adapter.hasLifetime) {
                // Fetched only when a flow may start; getViewModel() throws if setupView has not
                // assigned it.
                ViewModelCommon viewModel = fragment.getViewModel();
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                SkuDetailsWrapper sku = item.getSku();
                String oldSku;
                // A replaced SKU is looked up only for subscriptions. It is the first SKU of the
                // first current purchase passing isAutoRenewing().
                if (Intrinsics.areEqual(sku.getSkuDetails().getProductType(), "subs")) {
                    // The current value of the billing manager's purchases LiveData, which is null
                    // until a value has been set.
                    List<Purchase> currentPurchases = (List<Purchase>) viewModel.billingManager.purchasesLiveData.getValue();
                    List<String> purchasedSkus;
                    if (currentPurchases != null) {
                        Purchase activePurchase = null;
                        for (Purchase purchase : currentPurchases) {
                            if (purchase.isAutoRenewing()) {
                                activePurchase = purchase;
                                break;
                            }
                        }
                        purchasedSkus = activePurchase != null ? activePurchase.getProducts() : null;
                    } else {
                        purchasedSkus = null;
                    }
                    // Stays null when there are no current purchases, none pass isAutoRenewing(), or the
                    // matching purchase lists no SKUs.
                    oldSku = purchasedSkus != null && !purchasedSkus.isEmpty() ? CollectionsKt.first(purchasedSkus) : null;
                } else {
                    oldSku = null;
                }
                // With forceUpgrade set, oldSku is always passed, so a lifetime product can
                // replace the current subscription.
                if (!sku.forceUpgrade) {
                    String productId = sku.getSkuDetails().getProductId();
                    // Both sides are upper-cased with Locale.ROOT, so the match ignores case:
                    // "pro_Lifetime" contains "LIFETIME" after conversion.
                    String upperProductId = productId.toUpperCase(Locale.ROOT);
                    String upperLifetime = "lifetime".toUpperCase(Locale.ROOT);
                    // A lifetime product is bought without replacing the current subscription
                    if (StringsKt.contains(upperProductId, upperLifetime, false) && oldSku != null) {
                        // Example: a subs product "pro_lifetime" with an auto-renewing purchase of
                        // "monthly" gives oldSku "monthly", yet null is passed here. When oldSku
                        // is already null, both branches pass null anyway.
                        viewModel.billingManager.launchBillingFlow(requireActivity, sku, null);
                    } else {
                        viewModel.billingManager.launchBillingFlow(requireActivity, sku, oldSku);
                    }
                } else {
                    viewModel.billingManager.launchBillingFlow(requireActivity, sku, oldSku);
                }
            }
        } else {
            // The row already has an auto-renewing purchase, so the click starts no billing flow.
            CommonStoreFragment commonStoreFragment = fragment;
            Objects.requireNonNull(commonStoreFragment);
        }
        return Unit.INSTANCE;
    }

    public SkuItemClickListener(PurchaseStoreAdapter adapter, CommonStoreFragment fragment) {
        super(2);
        this.adapter = adapter;
        this.fragment = fragment;
    }
}
