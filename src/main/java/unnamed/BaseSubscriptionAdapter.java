package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The rows of a store's products (skuList). Each row is bound with the product's price text (the
 * configured format with "%@" as the price), billing period and names; a click on a row may buy
 * it (itemClickListener) or select it (onItemSelected, with key).
 */
public abstract class BaseSubscriptionAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {
    public List<SkuInfo> skuList;
    public String key = "";
    public Function2<String, SkuInfo, Unit> onItemSelected;
    public Function1<SkuInfo, Unit> itemClickListener;

    public BaseSubscriptionAdapter(List<SkuInfo> items, boolean selectionEnabled) {
        this.skuList = items != null ? items : new ArrayList<>();
    }

    public BaseSubscriptionAdapter() {
        this(new ArrayList<>(), false);
    }

    public abstract int getLayoutId();

    public abstract BaseViewHolder createViewHolder(View view);

    public abstract boolean isSelectionEnabled();

    public abstract void bindViewHolder(BaseViewHolder holder, int position, SkuInfo skuInfo, String price,
            String subscriptionPeriod, String displayName, String name, boolean purchased, String description,
            boolean showPrice, boolean isHighlighted, boolean showSubtitle, boolean hidePrice);

    public void setSkuList(List<SkuInfo> list) {
        this.skuList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return skuList.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SkuInfo skuInfo = skuList.get(position);
        ProductDetails details = skuInfo.getSku().getSkuDetails();
        IAPItem iapItem = skuInfo.getIapItem();
        String formattedPrice = BillingExtensions.getFormattedPrice(details);
        String price = iapItem != null ? iapItem.getFormat().replace("%@", formattedPrice) : formattedPrice;
        List<?> purchases = skuInfo.getSku().getPurchases();
        boolean purchased = purchases != null && !purchases.isEmpty();
        boolean promoted = iapItem != null && iapItem.isPromoted();
        bindViewHolder(holder, position, skuInfo, price, BillingExtensions.getIntroductoryPeriod(details),
                skuInfo.getDisplayName(), details.getTitle(), purchased, null, true, promoted, false, false);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> itemClickListener.invoke(skuInfo));
        }
    }
}
