/*
 * Base activity for a direct store screen. onCreate reads the launch, auto-show, condition and
 * extra-info extras from the starting intent, and posts a DsOpenEvent when a condition is present.
 * When the subclass supplies an adapter, it then builds and starts a StoreManager from the
 * subclass's billing repository, list and purchase setting. StoreManager's purchase and SKU-detail
 * callbacks are forwarded to the abstract methods. onDestroy posts the matching DsCloseEvent and
 * any pending analytics event from the StoreManager before the base teardown.
 */
package co.solvaza.library.views.directStore;

import co.solvaza.library.managers.EventManager;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.views.base.CommonBaseActivity;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtilsKt;
import unnamed.AtLaunchStoreEvent;
import unnamed.BaseSubscriptionAdapter;
import unnamed.BillingClientManager;
import unnamed.DsCloseEvent;
import unnamed.DsOpenEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import unnamed.AnalyticsEvent;
import unnamed.SharePreferenceHelper;
import unnamed.StoreManager;

public abstract class CommonDirectStoreActivity<T extends ViewBinding> extends
        CommonBaseActivity<T> {

    /**
     * Read from KEY_DS_CONDITION in onCreate. When it is null, neither the open nor the close
     * event is posted, and StoreManager receives an empty string.
     */
    public String dsCondition;
    public boolean autoShow;
    /**
     * Starts as an empty map, and onCreate resets it to one when the extra is missing or is not a
     * HashMap, so the events and StoreManager never receive null.
     */
    public Map<String, String> extraInfo = MapsKt.emptyMap();
    /**
     * Stays null when getStoreAdapter() returns null, and onDestroy then has no pending event to
     * post.
     */
    public StoreManager storeManager;
    public Boolean atLaunch;
    /**
     * Builds the SharePreferenceHelper from this activity on the first getValue(), not in the
     * constructor.
     */
    public final Lazy preferenceHelperLazy;

    public static final int DEFAULT_VALUE = 0;

    public abstract BillingClientManager getBillingRepository();

    public abstract RecyclerView getRecyclerView();

    public abstract BaseSubscriptionAdapter<?> getStoreAdapter();

    public abstract void onPurchasesUpdated(List<? extends Purchase> purchases);

    public abstract void onSkuDetailsLoaded(List<SkuInfo> all, List<SkuInfo> shown);

    public abstract boolean isPurchaseEnabled();

    public CommonDirectStoreActivity(
            Class<T> bindingClass
    ) {
        super(bindingClass);
        this.preferenceHelperLazy = LazyKt.lazy(new Function0<SharePreferenceHelper>() {
            @Override
            public SharePreferenceHelper invoke() {
                return new SharePreferenceHelper(CommonDirectStoreActivity.this);
            }
        });

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This check runs before atLaunch is assigned from the intent below, so it fires only if
        // the field already holds TRUE when onCreate reaches it; a null field counts as false.
        if (Intrinsics.areEqual(this.atLaunch, Boolean.TRUE)) {
            boolean launchFlag = ((SharePreferenceHelper) preferenceHelperLazy.getValue()).getLaunchFlag();
            EventManager.post(new AtLaunchStoreEvent(launchFlag));
        }
        this.atLaunch = getIntent().getBooleanExtra("KEY_AT_LAUNCH", false);
        this.autoShow = getIntent().getBooleanExtra("KEY_IS_AUTO_SHOW", false);
        this.dsCondition = getIntent().getStringExtra("KEY_DS_CONDITION");
        HashMap hashMap = null;
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        Object extra = extras != null ? extras.get("KEY_EXTRA_INFO") : null;
        if (extra instanceof HashMap) {
            hashMap = (HashMap) extra;
        }
        this.extraInfo = hashMap != null ? MapsKt.toMap(hashMap) : null;
        if (extraInfo == null) {
            extraInfo = MapsKt.emptyMap();
        }
        String condition = dsCondition;
        if (condition != null) {
            DsOpenEvent openEvent = new DsOpenEvent(condition, this.extraInfo);
            AppUtilsKt.logMessage(openEvent.toString());
            EventManager.post(openEvent);
        }

        BaseSubscriptionAdapter<?> storeAdapter = getStoreAdapter();
        if (storeAdapter != null) {
            BillingClientManager billingRepository = getBillingRepository();
            boolean purchaseEnabled = isPurchaseEnabled();
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView != null) {
                recyclerView.setNestedScrollingEnabled(false);
            }
            // The class's simple name is passed for both name arguments, and a null condition
            // becomes an empty string.
            this.storeManager = new StoreManager(this, billingRepository, storeAdapter, purchaseEnabled,
                    true, recyclerView, getClass().getSimpleName(), getClass().getSimpleName(), this.autoShow, dsCondition != null ? dsCondition : "", this.extraInfo) {
            @Override
            public void onPurchasesUpdated(List<? extends Purchase> purchases) {
                CommonDirectStoreActivity.this.onPurchasesUpdated(purchases);
            }

            @Override
            public void onSkuDetailsLoaded(List<SkuInfo> inApps, List<SkuInfo> subs) {
                CommonDirectStoreActivity.this.onSkuDetailsLoaded(inApps, subs);
            }
        };
            // Started only inside the adapter check, so an activity without an adapter never
            // starts a StoreManager.
            this.storeManager.start();
        }

    }


    @Override
    public void onDestroy() {
        String condition = this.dsCondition;
        if (condition != null) {
            DsCloseEvent event = new DsCloseEvent(condition, this.extraInfo);
            AppUtilsKt.logMessage(event.toString());
            EventManager.post(event);
        }

        // Posted after the close event; the StoreManager's pendingEvent is sent only if it is
        // non-null at destruction.
        StoreManager manager = this.storeManager;
        if (manager != null) {
            AnalyticsEvent event = manager.pendingEvent;
            if (event != null) {
                EventManager.post(event);
            }
        }
        super.onDestroy();
    }
}
