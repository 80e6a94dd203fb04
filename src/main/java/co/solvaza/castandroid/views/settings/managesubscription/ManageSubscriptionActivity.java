/*
 * Builds the manage-subscription screen in setupView from the billing manager's live SKU details
 * and purchases plus the JSON configs held by BillingConfig. Each SKU is paired with the IAPItem
 * whose item equals its product id. Non-"inapp" SKUs that have purchases fill the RecyclerView
 * through one lazily created adapter, and the empty-state text replaces the list when there are
 * none. The direct-store config items and the purchased product ids then pick which SKUs feed the
 * subscription terms text. At the end, click and ripple listeners are attached.
 * billingClientManager must be assigned before setupView runs, otherwise getBillingClientManager
 * throws.
 */
package co.solvaza.castandroid.views.settings.managesubscription;

import kotlin.LazyKt;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.solvaza.castandroid.R;
import co.solvaza.castandroid.databinding.ActivityManageSubscriptionBinding;
import co.solvaza.castandroid.objects.StoreConfigItem;
import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import unnamed.RestoreClickListener;
import unnamed.BillingConfig;
import unnamed.MultiCallback;
import unnamed.LaterClickListener;
import unnamed.PriceClickListener;
import unnamed.ActiveSubscriptionAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BackClickListener;
import unnamed.AppUtilsKt;
import unnamed.BillingClientManager;
import unnamed.SkuDetailsWrapper;
import kotlin.Lazy;

public final class ManageSubscriptionActivity extends Hilt_ManageSubscriptionActivity<ActivityManageSubscriptionBinding> {

    public ManageSubscriptionActivity() {
        super(ActivityManageSubscriptionBinding.class);
    }

    public BillingClientManager billingClientManager;

    /**
     * Created on the first getValue call through AdapterFactory, and the same instance is reused
     * afterwards, so the list passed to setSkuList is the one bound by setAdapter below.
     */
    public final Lazy adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);

    public static final int DEFAULT_FLAG = 0;

    /**
     * Both lists start empty, so they are non-null before setupView replaces them. skuInfos ends
     * up holding only the active subscription entries.
     */
    public List<IAPItem> iapItems = CollectionsKt.emptyList();
    public List<SkuInfo> skuInfos = CollectionsKt.emptyList();

    @Override
    public void setupView(Bundle savedInstanceState) {
        BillingConfig config = BillingConfig.instance;
        // The second element of the config pair is turned into a string, parsed as a JSON array,
        // then serialized again for IAPItem.parseList.
        JsonElement itemsElement = AppUtilsKt.parseJsonArray(BillingConfig.iapItemConfigs.getSecond().toString());
        IAPItem.Companion iapItemCompanion = IAPItem.Companion;
        String itemsJson = itemsElement.toString();
        Intrinsics.checkNotNullExpressionValue(itemsJson, "arrIAPItemConfigs.toString()");
        iapItems = iapItemCompanion.parseList(itemsJson);
        // calc sub items list
        List<SkuDetailsWrapper> skuDetailsWrappers = (List<SkuDetailsWrapper>) getBillingClientManager().skuDetailsLiveData.getValue();
        List<SkuInfo> list;
        if (skuDetailsWrappers == null) {
            list = null;
        } else {
            List<SkuDetailsWrapper> listMap = new ArrayList<>();
            for (SkuDetailsWrapper skuDetailsWrapper : skuDetailsWrappers) {
                // Anything whose product type is not "inapp" is kept, so subscriptions pass this
                // filter.
                if (!Intrinsics.areEqual(skuDetailsWrapper.getSkuDetails().getProductType(), "inapp")) {
                    listMap.add(skuDetailsWrapper);
                }
            }
            // For a collection, collectionSizeOrDefault returns its size, so the list is pre-sized
            // to the number of filtered SKUs.
            List<SkuInfo> collectionSkuDetails = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(listMap, 10)
            );

            for (SkuDetailsWrapper item : listMap) {
                // Stays null when no IAPItem config has this product id. The SkuInfo is still
                // created with a null item, and the first matching config wins.
                IAPItem iapItem = null;
                for (IAPItem iapItemCompare : iapItems) {
                    if (Intrinsics.areEqual(iapItemCompare.getItem(), item.getSkuDetails().getProductId())) {
                        iapItem = iapItemCompare;
                        break;
                    }
                }
                collectionSkuDetails.add(new SkuInfo(item, iapItem));
            }
            list = collectionSkuDetails;
        }
        List<SkuInfo> listFilterSubDetails;
        if (list != null) {
            List<SkuInfo> listFilter = new ArrayList<>();
            for (SkuInfo skuInfo : list) {
                Collection purchases = skuInfo.getSku().getPurchases();
                // Entries with null or empty purchases are dropped from the active list.
                if (purchases != null && !purchases.isEmpty()) {
                    listFilter.add(skuInfo);
                }
            }
            // Keeps only the first entry for each equal purchases value. For subs with purchases
            // A, B, A, only the first two are shown.
            HashSet<Object> hashSet = new HashSet<>();
            listFilterSubDetails = new ArrayList<>();
            for (SkuInfo skuInfo : listFilter) {
                if (hashSet.add(skuInfo.getSku().getPurchases())) {
                    listFilterSubDetails.add(skuInfo);
                }
            }
        } else {
            listFilterSubDetails = null;
        }

        // Turns the null from missing SKU details into an empty list, so skuInfos is never null
        // after this point.
        if (listFilterSubDetails == null) {
            listFilterSubDetails = CollectionsKt.emptyList();
        }
        this.skuInfos = listFilterSubDetails;

        // Example: with no active entries, txtNoActiveSubs is visible, listView is gone and the
        // listed text views and divider are disabled. With one or more entries each of these
        // flips.
        boolean isNoSubActive = listFilterSubDetails.isEmpty();

        ActivityManageSubscriptionBinding binding = getViewbinding();
        View txtNoActiveSubs = binding.txtNoActiveSubs;
        Intrinsics.checkNotNullExpressionValue(txtNoActiveSubs, "txtNoActiveSubs");
        txtNoActiveSubs.setVisibility((isNoSubActive) ? View.VISIBLE : View.GONE);
        View listView = binding.listView;
        Intrinsics.checkNotNullExpressionValue(listView, "listView");
        listView.setVisibility(isNoSubActive ? View.GONE : View.VISIBLE);
        binding.textView16.setEnabled(!isNoSubActive);
        binding.textView21.setEnabled(!isNoSubActive);
        binding.textView17.setEnabled(!isNoSubActive);
        binding.textView24.setEnabled(!isNoSubActive);
        binding.textView22.setEnabled(!isNoSubActive);
        binding.textView23.setEnabled(!isNoSubActive);
        binding.divider.setEnabled(!isNoSubActive);

        // update ListView
        ((ActiveSubscriptionAdapter) adapterLazy.getValue()).setSkuList(CollectionsKt.toMutableList(skuInfos));
        getViewbinding().listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getViewbinding().listView.setAdapter((ActiveSubscriptionAdapter) adapterLazy.getValue());

        ActivityManageSubscriptionBinding binding1 = getViewbinding();
        // Each listener is given this activity as its reference back to the screen.
        binding1.manageSubscriptionTextView.setOnRippleCompleteListener(new MultiCallback(this));
        binding1.backButton.setOnClickListener(new BackClickListener(this));
        binding1.restoreTransactionsTextView.setOnRippleCompleteListener(new RestoreClickListener(this));

        List<SkuDetailsWrapper> listSkuDetails = (List<SkuDetailsWrapper>) getBillingClientManager().skuDetailsLiveData.getValue();
        if (listSkuDetails != null) {
            Collection<SkuInfo> skuInfoCollection = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(listSkuDetails, 10)
            );

            for (SkuDetailsWrapper item : listSkuDetails) {
                IAPItem iapItem = null;

                for (IAPItem iapItemCompare : iapItems) {
                    if (Intrinsics.areEqual(iapItemCompare.getItem(), item.getSkuDetails().getProductId())) {
                        iapItem = iapItemCompare;
                        break;
                    }
                }

                skuInfoCollection.add(new SkuInfo(item, iapItem));
            }

        }

        StoreConfigItem.Companion storeConfigItemCompanion = StoreConfigItem.Companion;
        BillingConfig billingConfig = BillingConfig.instance;
        String storeConfigsJson = BillingConfig.storeConfigs.getSecond().toString();
        Objects.requireNonNull(storeConfigItemCompanion);
        Intrinsics.checkNotNullParameter(storeConfigsJson, "json");
        // The store config JSON is parsed into StoreConfigItem objects and walked in order.
        Iterator<StoreConfigItem> iterator = storeConfigItemCompanion.parse(storeConfigsJson).iterator();

        // Holds the first config whose type equals TYPE_DIRECT_STORE, or stays null when none
        // exists; in that case items falls back to an empty list.
        StoreConfigItem item = null;
        while (iterator.hasNext()) {
            StoreConfigItem configItem = iterator.next();
            String type = configItem.getType();
            Objects.requireNonNull(StoreConfigItem.Companion);
            if (Intrinsics.areEqual(type, StoreConfigItem.TYPE_DIRECT_STORE)) {
                item = configItem;
                break;
            }
        }

        // Reads the live SKU details again and pairs every SKU, "inapp" included, with its IAPItem
        // in the same way as above. This gives the full pool to match ids against.
        listSkuDetails = (List<SkuDetailsWrapper>) getBillingClientManager().skuDetailsLiveData.getValue();
        List<SkuInfo> allSkuInfos;
        if (listSkuDetails != null) {
            allSkuInfos = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(listSkuDetails, 10)
            );
            for (SkuDetailsWrapper item1 : listSkuDetails) {
                IAPItem iapItem1 = null;

                for (IAPItem iapItemCompare : iapItems) {
                    if (Intrinsics.areEqual(iapItemCompare.getItem(), item1.getSkuDetails().getProductId())) {
                        iapItem1 = iapItemCompare;
                        break;
                    }
                }

                allSkuInfos.add(new SkuInfo(item1, iapItem1));
            }
        } else {
            allSkuInfos = null;
        }

        List items;
        if (item != null) {
            items = item.getItems();
        } else {
            items = null;
        }

        if (items == null) {
            items = CollectionsKt.emptyList();
        }

        // No purchases loaded is treated the same as an empty purchase list.
        List<Purchase> purchases = (List<Purchase>) getBillingClientManager().purchasesLiveData.getValue();
        if (purchases == null) {
            purchases = CollectionsKt.emptyList();
        }

        // first product id of each purchase, or null when it has none
        List<String> purchasedIds = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(purchases, 10)
        );
        for (Purchase purchase : purchases) {
            // Only the first product of each purchase is used. A purchase with no products
            // contributes null, which keeps purchasedIds the same length as purchases.
            purchasedIds.add(!((ArrayList) purchase.getProducts()).isEmpty() ? (String) ((ArrayList) purchase.getProducts()).get(0) : null);
        }

        // Store config ids come first, then purchased ids, and distinct keeps the first occurrence
        // of each. Example: items [a, b] and purchased [b, c] give [a, b, c].
        Iterable itemIds = CollectionsKt.distinct(CollectionsKt.plus(items, purchasedIds));
        List<SkuInfo> matchedSkuInfos = new ArrayList<>();
        // Each id maps to the first SkuInfo with an equal product id. Ids with no such SKU are
        // dropped, so matchedSkuInfos follows the order of itemIds.
        for (String itemId : (Iterable<String>) itemIds) {
            SkuInfo matched = null;
            if (allSkuInfos != null) {
                for (SkuInfo skuInfo : allSkuInfos) {
                    if (Intrinsics.areEqual(skuInfo.getSku().getSkuDetails().getProductId(), itemId)) {
                        matched = skuInfo;
                        break;
                    }
                }
            }
            if (matched != null) {
                matchedSkuInfos.add(matched);
            }
        }

        List<SkuInfo> selectedSkuInfo = CollectionsKt.toMutableList(matchedSkuInfos);
        List<SkuInfo> subItems = new ArrayList<>();
        // Every "subs" entry is collected in order, while only the first "inapp" entry is kept
        // below, or null when none matched.
        for (SkuInfo skuInfo : selectedSkuInfo) {
            if (Intrinsics.areEqual(skuInfo.getSku().getSkuDetails().getProductType(), "subs")) {
                subItems.add(skuInfo);
            }
        }

        SkuInfo inAppItem = null;
        for (SkuInfo skuInfo : selectedSkuInfo) {
            if (Intrinsics.areEqual(skuInfo.getSku().getSkuDetails().getProductType(), "inapp")) {
                inAppItem = skuInfo;
                break;
            }
        }

        // The terms text is built from the matched subscriptions and at most one in-app item.
        getViewbinding().textView24.setText(BillingConfig.instance.buildSubscriptionTerms(subItems, inAppItem));

        binding1.textView16.setOnClickListener(new LaterClickListener(this));
        SpannableString content = new SpannableString(this.getResources().getString(R.string.tap_to_change_price));
        // The underline spans the whole string, from 0 to its length, with no span flags.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        TextView priceText = binding1.textView21;
        priceText.setText(content);
        priceText.setOnClickListener(new PriceClickListener(this));
    }

    /**
     * If the field was never assigned, the Kotlin intrinsic throws
     * UninitializedPropertyAccessException. The following throw only satisfies the compiler,
     * because the call never returns normally.
     */
    public final BillingClientManager getBillingClientManager() {
        BillingClientManager manager = this.billingClientManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
            throw null;
        }

        return manager;
    }
}
