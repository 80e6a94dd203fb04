/*
 * Configures the shared direct-store screen of DirectStoreActivityCommon for this app. It chooses
 * one of three store variants from the store config JSON and answers the base class's layout,
 * header and billing getters from that variant. onCreate sets directStoreType before calling
 * super.onCreate, whose Hilt parent runs injection, and reads directStoreScreenType from the
 * launching intent afterwards. The base class's purchase observer calls onPurchase, which logs a
 * plan event, marks the app as purchased, turns ads off and closes the screen; onStoreClick logs
 * analytics by screen type. Getters throw UninitializedPropertyAccessException while the field
 * they read is still null.
 */
package co.solvaza.castandroid.views.directstore;

import android.os.Bundle;
import android.view.View;

import co.solvaza.castandroid.management.DirectStoreButtonClick;
import co.solvaza.castandroid.management.DirectStoreClickEvent;
import co.solvaza.castandroid.management.DirectStoreFirstClickEvent;
import co.solvaza.castandroid.management.DirectStoreMusicClickEvent;
import co.solvaza.castandroid.management.DirectStorePhotoClickEvent;
import co.solvaza.castandroid.management.DirectStoreVideoClickEvent;
import co.solvaza.castandroid.management.Lifetime;
import co.solvaza.castandroid.management.Monthly;
import co.solvaza.castandroid.management.WeeklyTrial;
import co.solvaza.castandroid.objects.StoreConfigItem;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.AdsManager;
import unnamed.AppManager;
import unnamed.BillingClientManager;
import unnamed.BillingConfig;
import unnamed.EventTrackingManager;
import unnamed.StoreTypeView;
import co.solvaza.castandroid.R;

public final class DirectStoreActivity extends Hilt_DirectStoreActivity {

    /**
     * Separate from the base class's viewCache field of the same name. The overriding
     * getCachedView uses this one, so lookups made from the base class fill this map too.
     */
    public HashMap viewCache;

    public BillingClientManager billingClientManager;
    public EventTrackingManager eventTrackingManager;
    public AppManager appManager;

    public AdsManager adsManager;
    /**
     * Set in onCreate from the DSScreenType intent extra; selects the analytics event in
     * onStoreClick.
     */
    public DirectStoreScreenType directStoreScreenType;
    /**
     * Set in onCreate from the store config; every layout getter branches on it.
     */
    public DirectStoreType directStoreType;

    /**
     * Constant names must equal the DSScreenType extra exactly, because onCreate maps it with
     * valueOf. Ordinals drive the switch in onStoreClick, where None (0) has no case.
     */
    public enum DirectStoreScreenType {
        None,
        FirstClick,
        Photo,
        Video,
        Music,
        DSButton
    }

    /**
     * Names are compared with the config entry's name in onCreate; ordinals 0 to 2 pick the store
     * type layout.
     */
    public enum DirectStoreType {
        DirectStore1,
        DirectStore2,
        DirectStore3
    }

    /**
     * Logs a screen-specific event, then always the general DirectStoreClickEvent. Example: Photo
     * has ordinal 2, so it logs DirectStorePhotoClickEvent followed by DirectStoreClickEvent; None
     * matches no case and logs only the general event.
     */
    @Override
    public void onStoreClick() {
        DirectStoreScreenType screenType = this.directStoreScreenType;
        if (screenType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("directStoreScreenType");
            throw null;
        }
        switch (screenType.ordinal()) {
            case 1:
                if (this.eventTrackingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new DirectStoreFirstClickEvent());
                break;
            case 2:
                if (this.eventTrackingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new DirectStorePhotoClickEvent());
                break;
            case 3:
                if (this.eventTrackingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new DirectStoreVideoClickEvent());
                break;
            case 4:
                if (this.eventTrackingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new DirectStoreMusicClickEvent());
                break;
            case 5:
                if (this.eventTrackingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new DirectStoreButtonClick());
                break;
        }
        if (this.eventTrackingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
            throw null;
        }
        this.eventTrackingManager.logEvent(new DirectStoreClickEvent());
    }

    /**
     * Only purchases in the PURCHASED state are handled; other states return with no effect. The
     * first product id picks the plan event by case-sensitive substring, tested in the order
     * weekly, monthly, lifetime. An id containing both weekly and monthly therefore logs only
     * WeeklyTrial. The product list must be non-empty.
     */
    @Override
    public void onPurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        String sku = purchase.getProducts().get(0);
        Intrinsics.checkNotNullExpressionValue(sku, "purchase.sku");
        if (StringsKt.contains(sku, "weekly", false)) {
            if (this.eventTrackingManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
                throw null;
            }
            this.eventTrackingManager.logEvent(new WeeklyTrial());
        } else {
            String sku2 = purchase.getProducts().get(0);
            Intrinsics.checkNotNullExpressionValue(sku2, "purchase.sku");
            if (StringsKt.contains(sku2, "monthly", false)) {
                if (this.eventTrackingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new Monthly());
            } else {
                String sku3 = purchase.getProducts().get(0);
                Intrinsics.checkNotNullExpressionValue(sku3, "purchase.sku");
                if (StringsKt.contains(sku3, "lifetime", false)) {
                    if (this.eventTrackingManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("eventTrackingManager");
                        throw null;
                    }
                    this.eventTrackingManager.logEvent(new Lifetime());
                }
            }
        }
        // Runs for every purchased product, including ids that matched no plan event: it marks the
        // purchase in AppManager, disables ads and closes the store.
        AppManager appManager = this.appManager;
        if (appManager != null) {
            appManager.hasPurchased = true;
            AdsManager adsManager = this.adsManager;
            if (adsManager != null) {
                adsManager.setAdsEnabled(false);
                finish();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appManager");
        throw null;
    }

    /**
     * Only DirectStore3 has a header image. The 0 returned for the other variants makes the base
     * setupView hide the whole header layout.
     */
    @Override
    public int getHeaderImageId() {
        DirectStoreType directStoreType = this.directStoreType;
        if (directStoreType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("directStoreType");
            throw null;
        } else if (directStoreType == DirectStoreType.DirectStore3) {
            return R.mipmap.img_ds_header;
        } else {
            return 0;
        }
    }

    /**
     * The base setupView needs a non-null manager to build its view model, so this throws if the
     * field has not been populated.
     */
    @Override
    public BillingClientManager getBillingClientManager() {
        BillingClientManager billingClientManager = this.billingClientManager;
        if (billingClientManager != null) {
            return billingClientManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
        throw null;
    }

    /**
     * Maps ordinals 0, 1 and 2 to ds_store_type_1, 2 and 3. The final fallback to type 1 is
     * reached by none of the three constants.
     */
    @Override
    public View getStoreTypeView() {
        DirectStoreType directStoreType = this.directStoreType;
        if (directStoreType != null) {
            int ordinal = directStoreType.ordinal();
            if (ordinal == 0) {
                return new StoreTypeView(this, Integer.valueOf(R.layout.ds_store_type_1));
            } else if (ordinal != 1) {
                return ordinal != 2 ? new StoreTypeView(this, Integer.valueOf(R.layout.ds_store_type_1)) : new StoreTypeView(this, Integer.valueOf(R.layout.ds_store_type_3));
            } else {
                return new StoreTypeView(this, Integer.valueOf(R.layout.ds_store_type_2));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("directStoreType");
            throw null;
        }
    }

    /**
     * DirectStore1, 2 and 3 map to ds_item_1, 2 and 3; the base setupView passes this to the list
     * adapter as the row layout.
     */
    @Override
    public int getItemLayoutId() {
        DirectStoreType directStoreType = this.directStoreType;
        if (directStoreType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("directStoreType");
            throw null;
        } else if (directStoreType == DirectStoreType.DirectStore1) {
            return R.layout.ds_item_1;
        } else {
            if (directStoreType == DirectStoreType.DirectStore2) {
                return R.layout.ds_item_2;
            }
            return directStoreType == DirectStoreType.DirectStore3 ? R.layout.ds_item_3 : R.layout.ds_item_1;
        }
    }

    /**
     * Reads the second element of BillingConfig.subscriptionTerms2 and returns its string form.
     */
    @Override
    public String getTermsUrl() {
        BillingConfig configHolder = BillingConfig.instance;
        return BillingConfig.subscriptionTerms2.getSecond().toString();
    }

    /**
     * Same variant mapping as the item layout, for the view that setupView adds to
     * introAllFeaturesView.
     */
    @Override
    public int getIntroFeaturesLayoutId() {
        DirectStoreType directStoreType = this.directStoreType;
        if (directStoreType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("directStoreType");
            throw null;
        } else if (directStoreType == DirectStoreType.DirectStore1) {
            return R.layout.ds_intro_features_1;
        } else {
            if (directStoreType == DirectStoreType.DirectStore2) {
                return R.layout.ds_intro_features_2;
            }
            return directStoreType == DirectStoreType.DirectStore3 ? R.layout.ds_intro_features_3 : R.layout.ds_intro_features_1;
        }
    }

    /**
     * Same variant mapping, for the promotion layout handed to the list adapter.
     */
    @Override
    public int getPromotionLayoutId() {
        DirectStoreType directStoreType = this.directStoreType;
        if (directStoreType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("directStoreType");
            throw null;
        } else if (directStoreType == DirectStoreType.DirectStore1) {
            return R.layout.ds_promotion_1;
        } else {
            if (directStoreType == DirectStoreType.DirectStore2) {
                return R.layout.ds_promotion_2;
            }
            return directStoreType == DirectStoreType.DirectStore3 ? R.layout.ds_promotion_3 : R.layout.ds_promotion_1;
        }
    }

    @Override
    public String getPrivacyUrl() {
        BillingConfig configHolder = BillingConfig.instance;
        return BillingConfig.storeConfigs.getSecond().toString();
    }

    /**
     * Reads the static BillingConfig rather than injected fields, so it can run before
     * super.onCreate performs injection.
     */
    @Override
    public void onCreate(Bundle bundle) {
        StoreConfigItem.Companion companion = StoreConfigItem.Companion;
        BillingConfig configHolder = BillingConfig.instance;
        String json = BillingConfig.storeConfigs.getSecond().toString();
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(json, "json");
        StoreConfigItem storeConfigItem = null;
        Iterator<StoreConfigItem> it = companion.parse(json).iterator();
        // Pick the first config entry describing the direct store.
        while (true) {
            if (it.hasNext()) {
                StoreConfigItem next = it.next();
                String type = next.getType();
                Objects.requireNonNull(StoreConfigItem.Companion);
                if (Intrinsics.areEqual(type, StoreConfigItem.TYPE_DIRECT_STORE)) {
                    storeConfigItem = next;
                    break;
                }
            } else {
                break;
            }
        }
        StoreConfigItem storeConfigItem2 = storeConfigItem;
        // DirectStore1 is the default when no direct-store entry exists or its name matches no
        // constant. Names compare exactly, so a name of directstore2 still gives DirectStore1.
        DirectStoreType directStoreType2 = DirectStoreType.DirectStore1;
        if (storeConfigItem2 != null) {
            String name = storeConfigItem2.getName();
            if (Intrinsics.areEqual(name, DirectStoreType.DirectStore1.toString())) {
                directStoreType2 = DirectStoreType.DirectStore1;
            } else if (Intrinsics.areEqual(name, DirectStoreType.DirectStore2.toString())) {
                directStoreType2 = DirectStoreType.DirectStore2;
            } else if (Intrinsics.areEqual(name, DirectStoreType.DirectStore3.toString())) {
                directStoreType2 = DirectStoreType.DirectStore3;
            }
        }
        // Assigned before super.onCreate because the variant getters throw while this field is
        // null.
        this.directStoreType = directStoreType2;
        super.onCreate(bundle);
        // A missing extra becomes the text null through String.valueOf, and valueOf then throws
        // IllegalArgumentException, as it does for any text that is not an exact constant name.
        // The launching intent must therefore carry a valid DSScreenType.
        this.directStoreScreenType = DirectStoreScreenType.valueOf(String.valueOf(getIntent().getStringExtra("DSScreenType")));
    }

    /**
     * Lazily creates the map and caches findViewById results by id. A null result is stored but
     * reads back as a miss, so absent views are looked up again on every call.
     */
    @Override
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.viewCache.put(viewId, findViewById);
        return findViewById;
    }

    /**
     * A colour resource id; the base setupView applies it to rootView with setBackgroundResource.
     */
    @Override
    public int getBackgroundColor() {
        return R.color.direct_store_background;
    }

    /**
     * Replaces the base terms layout. setupView looks up privacyPolicyTextView,
     * termAndConditionsTextView and termTextView inside it and tolerates any of them being absent.
     */
    @Override
    public int getTermsLayoutId() {
        return R.layout.ds_subscription_terms;
    }

    /**
     * Always true here, so the base setupView shows the image header and hides the video view.
     */
    @Override
    public boolean usesImageHeader() {
        return true;
    }
}
