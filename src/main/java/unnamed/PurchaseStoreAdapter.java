/*
 * Binds SkuInfo rows of the store list. ProductDetails give the title and price, and IAPItem gives
 * an optional price format. Each row tap goes through PositionClickListener with the row's
 * position to itemClickListener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import co.solvaza.library.R;
import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

/**
 * The library store list's rows (item_purchase_store): each product's configured name, its own
 * title and its price in the configured format ("%@" stands for the price). Taps are dropped while
 * the user owns the lifetime product (hasLifetime).
 */
public final class PurchaseStoreAdapter extends BaseRecyclerAdapter<SkuInfo> {

    public PurchaseStoreAdapter(ArrayList<SkuInfo> items, int layoutId) {
        super(items, layoutId);
    }

    @Override
    public void bind(View view, SkuInfo item) {
        ProductDetails details = item.getSku().getSkuDetails();
        IAPItem iapItem = item.getIapItem();
        // With an IAPItem, every "%@" in its format is replaced by this price. For example, "Only
        // %@ a month" with "$2.99" becomes "Only $2.99 a month". Without an IAPItem the price is
        // shown bare.
        String formattedPrice = BillingExtensions.getFormattedPrice(details);
        ((TextView) view.findViewById(R.id.skuTextView)).setText(item.getDisplayName());
        ((TextView) view.findViewById(R.id.descriptionTextView)).setText(details.getTitle());
        ((TextView) view.findViewById(R.id.priceTextView))
                .setText(iapItem != null ? iapItem.getFormat().replace("%@", formattedPrice) : formattedPrice);
    }

    @Override
    public View.OnClickListener rowClickListener(int position) {
        // A new listener for each row keeps that row's position fixed when the row is bound, and
        // passes it on to itemClickListener.
        return new PositionClickListener(this, itemClickListener, position);
    }
}
