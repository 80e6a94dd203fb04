/*
 * Abstract store screen that wires a list, a price text and an action button on top of
 * CommonDirectStoreActivity. Subclasses supply the views through the abstract getters. onCreate
 * fills the benefit list from BillingConfig and hooks the ripple listener. onSkuDetailsLoaded
 * builds the price text from the loaded products and attaches the click listener. A non-empty
 * purchase update closes the screen.
 */
package co.solvaza.castandroid.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.views.directStore.CommonDirectStoreActivity;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.BillingConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DirectStoreBenefitAdapter;
import unnamed.ProductAdapterHelper;
import unnamed.RippleCompleteListener;
import kotlin.Unit;

public abstract class BaseDirectStore<T extends ViewBinding> extends CommonDirectStoreActivity<T> {
    public static final int DEFAULT_VALUE2 = 0;
    /**
     * Action that finishes this activity when invoked.
     */
    public Function0<Unit> finishAction = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            BaseDirectStore.this.finish();
            return Unit.INSTANCE;
        }
    };

    public BaseDirectStore(Class<T> clazz) {
        super(clazz);
    }

    public abstract AppCompatTextView getActionButton();

    public abstract DirectStoreBenefitAdapter getProductAdapter();

    @Override
    public boolean isPurchaseEnabled() {
        return false;
    }

    @Override
    public boolean isSettingScreen() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DirectStoreBenefitAdapter productAdapter = this.getProductAdapter();
        if (productAdapter != null) {
            RecyclerView recyclerView2 = this.getRecyclerView2();
            if (recyclerView2 != null) {
                // A list without a layout manager is set up by ProductAdapterHelper; one that
                // already has a layout manager only gets the adapter.
                if (recyclerView2.getLayoutManager() == null) {
                    ProductAdapterHelper.attachTo(productAdapter, recyclerView2);
                } else {
                    recyclerView2.setAdapter(productAdapter);
                }
            }

            // The items are set even when recyclerView2 is null.
            productAdapter.setItems(BillingConfig.instance.getDirectStoreBenefits());
        }

        // getRippleView must return a view here; a null result throws NullPointerException.
        this.getRippleView().setOnRippleCompleteListener(new RippleCompleteListener(this));
    }

    @Override
    public void onPurchasesUpdated(List<? extends Purchase> list) {
        // Any purchase in the update closes the store, whatever its state; an empty list keeps it
        // open.
        if (!list.isEmpty()) {
            this.finish();
        }

    }

    @Override
    public void onSkuDetailsLoaded(List<SkuInfo> list, List<SkuInfo> skuInfoList) {
        // Gathers every subscription product from skuInfoList, in load order.
        ArrayList<SkuInfo> subscriptions = new ArrayList<>();
        Iterator<SkuInfo> iterator = skuInfoList.iterator();

        while (iterator.hasNext()) {
            SkuInfo skuInfo = iterator.next();
            if (Intrinsics.areEqual(skuInfo.getSku().getSkuDetails().getProductType(), "subs")) {
                subscriptions.add(skuInfo);
            }
        }

        // first one-time product, or null if there is none
        Iterator<SkuInfo> inappIterator = skuInfoList.iterator();
        SkuInfo inappSku;
        do {
            if (!inappIterator.hasNext()) {
                inappSku = null;
                break;
            }
            inappSku = inappIterator.next();
        } while (!Intrinsics.areEqual(inappSku.getSku().getSkuDetails().getProductType(), "inapp"));

        // With two subscriptions and no one-time product, buildSubscriptionTerms receives both
        // subscriptions and null.
        this.getPriceText().setText(BillingConfig.instance.buildSubscriptionTerms(subscriptions, inappSku));
        TextView actionButton = this.getActionButton();
        if (actionButton != null) {
            // A subclass that returns null for the button gets no click handler.
            actionButton.setOnClickListener(new ActionClickListener(this));
        }

    }

    public abstract AppCompatTextView getPriceText();

    public abstract RecyclerView getRecyclerView2();

    public abstract RippleView getRippleView();
}
