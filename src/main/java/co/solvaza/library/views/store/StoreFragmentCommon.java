/*
 * Drives a store screen that lists purchasable SKUs and reacts to the user's purchases. setupView
 * first obtains or reuses a StoreViewModel keyed by class name, using the billing source a
 * subclass must provide. It then fills a StoreAdapter by joining the model's SKU details with SKU
 * ids from store-config JSON and item data from IAP JSON. Row clicks either launch a purchase,
 * remembering the SKU in pendingSku, or open an intent for an SKU that already has an
 * auto-renewing purchase. The purchases observer locks the list when a "lifetime" product is owned
 * and passes a purchase matching pendingSku to onPurchaseRestored. A terms view with two ripple
 * listeners and HTML text is also inflated.
 */
package co.solvaza.library.views.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.AugmentedSkuDetails;
import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.objects.StoreConfigItem;
import co.solvaza.library.views.base.CommonBaseActivity;
import co.solvaza.library.views.base.CommonBaseFragment;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.BaseListAdapter;
import unnamed.BaseViewModel;
import unnamed.BillingManager;
import unnamed.CollectionUtils;
import unnamed.DataObserver;
import unnamed.EmptyItems;
import unnamed.FunctionLambda;
import unnamed.HostActivity;
import unnamed.IntentResultCallback;
import unnamed.LayoutIds;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.ObjectChecks;
import unnamed.StoreAdapter;
import unnamed.StoreRippleListener;
import unnamed.StoreViewModel;
import unnamed.StoreViewModelFactory;
import unnamed.StringBuilders;
import unnamed.StringChecks;
import unnamed.StringIds;
import unnamed.TwoArgFunction;
import unnamed.UnitValue;
import unnamed.ViewIds;

public class StoreFragmentCommon extends CommonBaseFragment{

    /**
     * Maps a view id to its View; created lazily and emptied by clearFindViewByIdCache.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId(){
        return LayoutIds.store_fragment;
    }

    public int getItemLayoutId(){
        return LayoutIds.item_purchase_store;
    }

    public int getTermsLayoutId(){
        return LayoutIds.subcription_terms_view;
    }

    /**
     * Holds the SKU of the purchase most recently launched from a click; the purchases observer
     * resets it to empty after each emission.
     */
    public String pendingSku = "";

    /**
     * Assigned in setupView; every later read checks it and throws through
     * throwUninitializedProperty if it is still null.
     */
    public StoreViewModel viewModel;

    @Override
    public void setupView(ViewDataBinding binding, Bundle savedInstanceState){

        BillingManager billingSource = this.getBillingSource();
        // getBillingSource returns null by default, so a subclass that does not override it fails
        // here before any view is set up.
        ObjectChecks.checkNotNull(billingSource);
        StoreViewModelFactory fact = new StoreViewModelFactory(billingSource);

        // Same lookup as ViewModelProvider(this, fact).get(StoreViewModel.class)
        ModelStore store = l();
        String canonicalName = StoreViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key can be built for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = StringBuilders.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        BaseViewModel model = store.map.get(key);
        if (StoreViewModel.class.isInstance(model)) {
            if ((Object) fact instanceof ModelProvider.RequeryFactory) {
                ((ModelProvider.RequeryFactory) (Object) fact).onRequery(model);
            }
        } else {
            model = (Object) fact instanceof ModelProvider.KeyedFactory ? ((ModelProvider.KeyedFactory) (Object) fact).create(key, StoreViewModel.class) : fact.create(StoreViewModel.class);
            BaseViewModel previous = store.map.put(key, model);
            if (previous != null) {
                previous.clear();
            }
        }
        ObjectChecks.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026wModelCommon::class.java)");
        this.viewModel = (StoreViewModel) model;
        RecyclerView listView = (RecyclerView) this.findCachedViewById(ViewIds.listView);
        ObjectChecks.checkNotNullExpressionValue(listView, "listView");
        listView.setNestedScrollingEnabled(false);

        // The adapter starts empty; the skuDetailsList observer supplies its items.
        final StoreAdapter skuAdapter = new StoreAdapter(new ArrayList<SkuInfo>(),
                this.getItemLayoutId());
        RecyclerView listView2 = (RecyclerView) this.findCachedViewById(ViewIds.listView);
        ObjectChecks.checkNotNullExpressionValue(listView2, "listView");
        BaseListAdapter.attachToRecyclerView((BaseListAdapter) skuAdapter, listView2, 0, 2, (Object) null);

        // Starts a purchase for items without acknowledged purchases, otherwise opens the intent for the owned sku
        final class SkuClickHandler extends FunctionLambda implements TwoArgFunction<Integer, SkuInfo, UnitValue> {
            public SkuClickHandler() {
                super(2);
            }

            @Override
            public UnitValue invoke(Integer position, SkuInfo item) {
                ObjectChecks.checkNotNullParameter(item, "item");

                // acknowledged ends up holding this SKU's purchases whose isAutoRenewing is true,
                // and stays null when getPurchases returns null.
                Iterable purchases = item.getSku().getPurchases();
                ArrayList acknowledged;
                if (purchases != null) {
                    acknowledged = new ArrayList<>();
                    for (Object purchase : purchases) {
                        if (((Purchase) purchase).isAutoRenewing()) {
                            acknowledged.add(purchase);
                        }
                    }
                } else {
                    acknowledged = null;
                }
                // With no auto-renewing purchase for this SKU a purchase is started; otherwise the
                // owned SKU's intent is opened.
                if (acknowledged == null || acknowledged.isEmpty()) {
                    // locked is set by the purchases observer when a "lifetime" product is owned;
                    // clicks then start nothing.
                    if (!skuAdapter.locked) {
                        String sku = item.getSku().getSkuDetails().getSku();
                        ObjectChecks.checkNotNullExpressionValue(sku, "item.sku.skuDetails.sku");
                        // Remembered so that the purchases observer can recognise this SKU when it
                        // arrives and report it to onPurchaseRestored.
                        pendingSku = sku;
                        StoreViewModel viewModel = StoreFragmentCommon.this.viewModel;
                        if (viewModel == null) {
                            ObjectChecks.throwUninitializedProperty("viewModel");
                            throw null;
                        }

                        HostActivity activity = requireActivity();
                        ObjectChecks.checkNotNullExpressionValue(activity, "requireActivity()");
                        ObjectChecks.checkNotNullParameter(activity, "$this$convert");
                        AugmentedSkuDetails skuDetails = item.getSku();
                        ObjectChecks.checkNotNullParameter(activity, "activity");
                        ObjectChecks.checkNotNullParameter(skuDetails, "skuDetails");
                        // Scans the model's current purchases, treated as empty when null, for the
                        // first auto-renewing one; that purchase's first product becomes oldSku.
                        Iterable currentPurchases = (List<Purchase>) viewModel.purchases.getValue();
                        Iterator purchaseIterator = (currentPurchases == null ? EmptyItems.INSTANCE : currentPurchases).iterator();

                        Object found;
                        do{
                            if(!purchaseIterator.hasNext()){
                                found = null;
                                break;
                            }

                            found = purchaseIterator.next();
                        } while(!((Purchase)found).isAutoRenewing());

                        Purchase activePurchase = (Purchase)found;
                        String oldSku = null;
                        if(activePurchase != null){
                            oldSku = activePurchase.getProducts().get(0);
                        }

                        String upperSku = skuDetails.getSkuDetails().getSku();
                        ObjectChecks.checkNotNullExpressionValue(upperSku, "skuDetails.skuDetails.sku");
                        Locale locale = Locale.ROOT;
                        ObjectChecks.checkNotNullExpressionValue(locale, "Locale.ROOT");
                        upperSku = upperSku.toUpperCase(locale);
                        ObjectChecks.checkNotNullExpressionValue(upperSku, "(this as java.lang.String).toUpperCase(locale)");
                        ObjectChecks.checkNotNullExpressionValue(locale, "Locale.ROOT");
                        String upperLifetime = "lifetime".toUpperCase(locale);
                        ObjectChecks.checkNotNullExpressionValue(upperLifetime, "(this as java.lang.String).toUpperCase(locale)");
                        // SKU and "lifetime" are both uppercased with Locale.ROOT first, so
                        // "Lifetime" and "lifetime" compare alike. When StringChecks.matches
                        // accepts them and an old SKU exists, the purchase is launched without
                        // oldSku; otherwise oldSku, possibly null, is passed.
                        if(StringChecks.matches(upperSku, upperLifetime, false, 2) && oldSku != null){
                            viewModel.billing.launchPurchase(activity, skuDetails, null);
                        } else {
                            viewModel.billing.launchPurchase(activity, skuDetails, oldSku);
                        }
                    }
                } else {
                    BillingManager billChecker = getBillingSource();
                    // When no billing source is available, clicking an owned SKU does nothing.
                    if (billChecker != null) {
                        String sku = item.getSku().getSkuDetails().getSku();
                        ObjectChecks.checkNotNullExpressionValue(sku, "item.sku.skuDetails.sku");
                        Intent intent = billChecker.getIntentForSku(sku);
                        HostActivity activity = requireActivity();
                        ObjectChecks.checkNotNullExpressionValue(activity, "requireActivity()");
                        ObjectChecks.checkNotNullParameter(activity, "$this$convert");
                        // The cast requires the host activity to be a CommonBaseActivity, or a
                        // ClassCastException is thrown here.
                        CommonBaseActivity baseActivity = (CommonBaseActivity) activity;
                        baseActivity.launchIntent(intent, new IntentResultCallback(this));
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
        skuAdapter.onItemClick = new SkuClickHandler();

        StoreViewModel storeViewModel = this.viewModel;
        if (storeViewModel == null) {
            ObjectChecks.throwUninitializedProperty("viewModel");
            throw null;
        }
        // Rebuilds the whole adapter list on each SKU-details emission.
        storeViewModel.skuDetailsList.observe(this, (DataObserver) (new DataObserver() {
            @Override
            public void onChanged(Object value) {
                List skuList = (List<AugmentedSkuDetails>) value;
                String message = "Sku list " + skuList.size();
                AppCompatDelegateImpl.h.v1(message, null, 1);
                // The store config is parsed again on every emission, and the first entry whose
                // type equals TYPE_STORE is used.
                Iterable configs = (Iterable) StoreConfigItem.Companion
                        .fromJson(getStoreConfigJson());
                Iterator configIterator = configs.iterator();

                Object storeConfig;
                while(true) {
                    String type;
                    do {
                        if (!configIterator.hasNext()) {
                            storeConfig = null;
                            break;
                        }

                        storeConfig = configIterator.next();
                        type = ((StoreConfigItem) storeConfig).getType();
                    } while (!ObjectChecks.areEqual(type, StoreConfigItem.TYPE_STORE));

                    break;
                }

                Iterable iapItems = IAPItem.Companion.fromJson(getIapJson());
                Iterable configSkus;
                if(storeConfig != null){
                    configSkus = ((StoreConfigItem)storeConfig).getItems();
                } else {
                    configSkus = null;
                }

                // With no store entry, or an entry without items, the join below yields nothing
                // and the adapter is emptied.
                if(configSkus == null){
                    configSkus = EmptyItems.INSTANCE;
                }

                // One entry per configured sku, null where no matching sku details exist
                ArrayList matchedDetails = new ArrayList(CollectionUtils.sizeOrDefault(configSkus, 10));

                Iterator configSkuIterator = configSkus.iterator();
                while(configSkuIterator.hasNext()){
                    String configSku = (String)configSkuIterator.next();

                    Object details;
                    findDetails:
                    do{
                        Iterator detailsIterator = skuList.iterator();

                        while(true){
                            if(detailsIterator.hasNext()){
                                details = detailsIterator.next();
                                if(!ObjectChecks.areEqual((Object)((AugmentedSkuDetails)details).getSkuDetails().getSku(), (Object)configSku)){
                                    continue;
                                }
                            } else {
                                details = null;
                            }

                            matchedDetails.add(details);
                            break findDetails;
                        }
                    } while(true);
                }

                // Drops the null slots, so configured SKUs without details are not shown.
                ArrayList presentDetails = new ArrayList();
                Iterator matchedIterator = matchedDetails.iterator();
                Object next;
                // The outer loop body runs once and ends with the return below.
                while(true){
                    while(matchedIterator.hasNext()){
                        next = matchedIterator.next();
                        if((AugmentedSkuDetails)next != null){
                            presentDetails.add(next);
                        }
                    }

                    Iterable mItemList = presentDetails;
                    ArrayList mSkuList = new ArrayList(CollectionUtils.sizeOrDefault(mItemList, 10));
                    Iterator itemIterator = mItemList.iterator();

                    while(itemIterator.hasNext()){
                        AugmentedSkuDetails mSkuDetails = (AugmentedSkuDetails)itemIterator.next();
                        Iterator iapIterator = iapItems.iterator();

                        do{
                            if(!iapIterator.hasNext()){
                                next = null;
                                break;
                            }

                            next = iapIterator.next();
                        } while(!ObjectChecks.areEqual((Object)((IAPItem)next).getItem(), (Object)mSkuDetails.getSkuDetails().getSku()));

                        // Every shown SKU needs an IAPItem whose getItem equals its SKU id,
                        // otherwise checkNotNull throws.
                        ObjectChecks.checkNotNull(next);
                        IAPItem mIapItem = (IAPItem)next;

                        SkuInfo skuInfo = new SkuInfo(mSkuDetails, mIapItem);
                        mSkuList.add(skuInfo);
                    }

                    // The adapter's item list is cleared and refilled in place rather than
                    // replaced.
                    skuAdapter.items.clear();
                    skuAdapter.items.addAll(mSkuList);
                    skuAdapter.a.a();
                    return;
                }
            }
        }));

        StoreViewModel purchaseViewModel = this.viewModel;
        if (purchaseViewModel == null) {
            ObjectChecks.throwUninitializedProperty("viewModel");
            throw null;
        }
        purchaseViewModel.purchases.observe(this, (DataObserver)(new DataObserver() {
            @Override
            public void onChanged(Object value) {
                List purchases = (List)value;
                BaseListAdapter adapter = (BaseListAdapter)skuAdapter;
                ObjectChecks.checkNotNullExpressionValue(purchases, "it");
                Iterator purchaseIterator = ((Iterable)purchases).iterator();

                // Unlike the click handler, this compares the first product with "lifetime"
                // exactly, so case matters here.
                Object lifetimePurchase;
                do {
                    if (!purchaseIterator.hasNext()) {
                        lifetimePurchase = null;
                        break;
                    }

                    lifetimePurchase = purchaseIterator.next();
                } while(!ObjectChecks.areEqual((Object)((Purchase)lifetimePurchase).getProducts().get(0), (Object)"lifetime"));

                // Owning the lifetime sku blocks further purchases from the list
                adapter.locked = lifetimePurchase != null;

                // Finds the first purchase whose first product equals pendingSku and reports it to
                // onPurchaseRestored.
                Object pendingPurchase = null;
                for (Object candidate : (Iterable)purchases) {
                    if(ObjectChecks.areEqual(((Purchase)candidate).getProducts().get(0), pendingSku)){
                        pendingPurchase = candidate;
                        break;
                    }
                }

                Purchase purchase = (Purchase)pendingPurchase;
                if(purchase != null){
                    onPurchaseRestored(purchase);
                }

                // pendingSku is cleared on every emission, whether or not a matching purchase was
                // found.
                pendingSku = "";
                skuAdapter.a.a();
            }
        }));

        int termsLayoutId = this.getTermsLayoutId();
        LayoutInflater inflater = LayoutInflater.from(this.m());
        // The terms layout is attached into subscriptionTermsView, so its child views are looked
        // up from termsView rather than through the cache.
        View termsView = inflater.inflate(termsLayoutId, (LinearLayout)this
                .findCachedViewById(ViewIds.subscriptionTermsView), true);

        RippleView privacyPolicyTextView = (RippleView)termsView.findViewById(ViewIds.privacyPolicyTextView);
        RippleView term = (RippleView)termsView.findViewById(ViewIds.termAndConditionsTextView);
        AppCompatTextView termTextView = (AppCompatTextView)termsView.findViewById(ViewIds.termTextView);
        // Both links use StoreRippleListener and are told apart only by its first argument, 0 or
        // 1.
        privacyPolicyTextView.setOnRippleCompleteListener(new StoreRippleListener(0, this));
        term.setOnRippleCompleteListener(new StoreRippleListener(1, this));
        ObjectChecks.checkNotNullExpressionValue(termTextView, "termTextView");
        // The subscription_term string is passed through Html.fromHtml, so markup in it is
        // rendered rather than shown literally.
        termTextView.setText((CharSequence)Html.fromHtml((String)this.w().getString(StringIds.subscription_term)));
    }

    /**
     * Returns the cached view, or looks it up under J and caches it; when J is null it returns
     * null and caches nothing. A cached null is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.J;
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The empty default gives StoreConfigItem.Companion.fromJson an empty string; subclasses
     * supply the real store config.
     */
    public String getStoreConfigJson(){
        return "";
    }

    public String getIapJson(){
        return "";
    }

    /**
     * The null default makes setupView fail at its checkNotNull, and click handling skips the
     * intent path when this is null.
     */
    public BillingManager getBillingSource(){
        return null;
    }

    /**
     * Called from the purchases observer with the purchase whose first product matches pendingSku;
     * empty by default.
     */
    public void onPurchaseRestored(Purchase purchase){

    }

    @Override
    public void R() {
        super.R();
        // Emptying the cache after super.R() makes later lookups call findViewById again rather
        // than returning views held from before.
        this.clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

}
