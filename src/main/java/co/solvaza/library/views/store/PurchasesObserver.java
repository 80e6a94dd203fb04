/*
 * Observer for the purchases LiveData. It sets the adapter's hasLifetime flag from whether any
 * purchase owns a product id containing "lifetime", then refreshes every row.
 */
package co.solvaza.library.views.store;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PurchaseStoreAdapter;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class PurchasesObserver extends Lambda implements Function1 {

    public final PurchaseStoreAdapter adapter;

    @Override
    public Object invoke(Object obj) {
        List<Purchase> purchases = (List) obj;
        BaseRecyclerAdapter baseAdapter = adapter;
        Intrinsics.checkNotNullExpressionValue(purchases, "it");
        Purchase lifetimePurchase = null;
        // Stops at the first purchase with such a product. The match is case-sensitive, so
        // "pro_lifetime" sets the flag and "Pro_Lifetime" does not.
        for (Purchase purchase : purchases) {
            String lifetimeSku = null;
            // Assumes getProducts() returns an ArrayList. Any other list type fails this cast.
            for (Object sku : (ArrayList) purchase.getProducts()) {
                String productId = (String) sku;
                Intrinsics.checkNotNullExpressionValue(productId, "it");
                if (StringsKt.contains(productId, "lifetime", false)) {
                    lifetimeSku = productId;
                    break;
                }
            }
            if (lifetimeSku != null) {
                lifetimePurchase = purchase;
                break;
            }
        }
        // An empty purchase list gives no match, so the flag is cleared to false.
        baseAdapter.hasLifetime = lifetimePurchase != null;
        // Redraws all rows, because the flag is not tied to a single position.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public PurchasesObserver(PurchaseStoreAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }
}
