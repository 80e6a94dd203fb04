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

import unnamed.AdsManager;
import unnamed.AppManager;
import unnamed.BillingClientManager;
import unnamed.ConfigHolder;
import unnamed.EventTrackingManager;
import unnamed.ObjectChecks;
import unnamed.StoreTypeView;
import unnamed.StringSearches;

public final class DirectStoreActivity extends Hilt_DirectStoreActivity {

    public HashMap viewCache;

    public BillingClientManager billingClientManager;
    public EventTrackingManager eventTrackingManager;
    public AppManager appManager;

    public AdsManager adsManager;
    public DirectStoreScreenType directStoreScreenType;
    public DirectStoreType directStoreType;

    public enum DirectStoreScreenType {
        None,
        FirstClick,
        Photo,
        Video,
        Music,
        DSButton
    }

    public enum DirectStoreType {
        DirectStore1,
        DirectStore2,
        DirectStore3
    }

    @Override
    public void onStoreClick() {
        DirectStoreScreenType screenType = this.directStoreScreenType;
        if (screenType == null) {
            ObjectChecks.throwUninitialized("directStoreScreenType");
            throw null;
        }
        switch (screenType.ordinal()) {
            case 1:
                if (this.eventTrackingManager == null) {
                    ObjectChecks.throwUninitialized("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new DirectStoreFirstClickEvent());
                break;
            case 2:
                if (this.eventTrackingManager == null) {
                    ObjectChecks.throwUninitialized("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new DirectStorePhotoClickEvent());
                break;
            case 3:
                if (this.eventTrackingManager == null) {
                    ObjectChecks.throwUninitialized("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new DirectStoreVideoClickEvent());
                break;
            case 4:
                if (this.eventTrackingManager == null) {
                    ObjectChecks.throwUninitialized("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new DirectStoreMusicClickEvent());
                break;
            case 5:
                if (this.eventTrackingManager == null) {
                    ObjectChecks.throwUninitialized("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new DirectStoreButtonClick());
                break;
        }
        if (this.eventTrackingManager == null) {
            ObjectChecks.throwUninitialized("eventTrackingManager");
            throw null;
        }
        this.eventTrackingManager.logEvent(new DirectStoreClickEvent());
    }

    @Override
    public void onPurchase(Purchase purchase) {
        ObjectChecks.checkParameterNotNull(purchase, "purchase");
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        String sku = purchase.getProducts().get(0);
        ObjectChecks.checkExpressionNotNull(sku, "purchase.sku");
        if (StringSearches.contains(sku, "weekly", false, 2)) {
            if (this.eventTrackingManager == null) {
                ObjectChecks.throwUninitialized("eventTrackingManager");
                throw null;
            }
            this.eventTrackingManager.logEvent(new WeeklyTrial());
        } else {
            String sku2 = purchase.getProducts().get(0);
            ObjectChecks.checkExpressionNotNull(sku2, "purchase.sku");
            if (StringSearches.contains(sku2, "monthly", false, 2)) {
                if (this.eventTrackingManager == null) {
                    ObjectChecks.throwUninitialized("eventTrackingManager");
                    throw null;
                }
                this.eventTrackingManager.logEvent(new Monthly());
            } else {
                String sku3 = purchase.getProducts().get(0);
                ObjectChecks.checkExpressionNotNull(sku3, "purchase.sku");
                if (StringSearches.contains(sku3, "lifetime", false, 2)) {
                    if (this.eventTrackingManager == null) {
                        ObjectChecks.throwUninitialized("eventTrackingManager");
                        throw null;
                    }
                    this.eventTrackingManager.logEvent(new Lifetime());
                }
            }
        }
        AppManager appManager = this.appManager;
        if (appManager != null) {
            appManager.hasPurchased = true;
            AdsManager adsManager = this.adsManager;
            if (adsManager != null) {
                adsManager.showAds = false;
                finish();
                return;
            }
            ObjectChecks.throwUninitialized("adsManager");
            throw null;
        }
        ObjectChecks.throwUninitialized("appManager");
        throw null;
    }

    @Override
    public int getHeaderImageId() {
        DirectStoreType directStoreType = this.directStoreType;
        if (directStoreType == null) {
            ObjectChecks.throwUninitialized("directStoreType");
            throw null;
        } else if (directStoreType == DirectStoreType.DirectStore3) {
            return 2131689474;
        } else {
            return 0;
        }
    }

    @Override
    public BillingClientManager getBillingClientManager() {
        BillingClientManager billingClientManager = this.billingClientManager;
        if (billingClientManager != null) {
            return billingClientManager;
        }
        ObjectChecks.throwUninitialized("billingClientManager");
        throw null;
    }

    @Override
    public View getStoreTypeView() {
        DirectStoreType directStoreType = this.directStoreType;
        if (directStoreType != null) {
            int ordinal = directStoreType.ordinal();
            if (ordinal == 0) {
                return new StoreTypeView(this, Integer.valueOf(2131558513));
            } else if (ordinal != 1) {
                return ordinal != 2 ? new StoreTypeView(this, Integer.valueOf(2131558513)) : new StoreTypeView(this, Integer.valueOf(2131558515));
            } else {
                return new StoreTypeView(this, Integer.valueOf(2131558514));
            }
        } else {
            ObjectChecks.throwUninitialized("directStoreType");
            throw null;
        }
    }

    @Override
    public int getItemLayoutId() {
        DirectStoreType directStoreType = this.directStoreType;
        if (directStoreType == null) {
            ObjectChecks.throwUninitialized("directStoreType");
            throw null;
        } else if (directStoreType == DirectStoreType.DirectStore1) {
            return 2131558522;
        } else {
            if (directStoreType == DirectStoreType.DirectStore2) {
                return 2131558523;
            }
            return directStoreType == DirectStoreType.DirectStore3 ? 2131558524 : 2131558522;
        }
    }

    @Override
    public String getTermsUrl() {
        ConfigHolder configHolder = ConfigHolder.instance;
        return ConfigHolder.termsConfig.getSecond().toString();
    }

    @Override
    public int getIntroFeaturesLayoutId() {
        DirectStoreType directStoreType = this.directStoreType;
        if (directStoreType == null) {
            ObjectChecks.throwUninitialized("directStoreType");
            throw null;
        } else if (directStoreType == DirectStoreType.DirectStore1) {
            return 2131558518;
        } else {
            if (directStoreType == DirectStoreType.DirectStore2) {
                return 2131558519;
            }
            return directStoreType == DirectStoreType.DirectStore3 ? 2131558520 : 2131558518;
        }
    }

    @Override
    public int getPromotionLayoutId() {
        DirectStoreType directStoreType = this.directStoreType;
        if (directStoreType == null) {
            ObjectChecks.throwUninitialized("directStoreType");
            throw null;
        } else if (directStoreType == DirectStoreType.DirectStore1) {
            return 2131558533;
        } else {
            if (directStoreType == DirectStoreType.DirectStore2) {
                return 2131558534;
            }
            return directStoreType == DirectStoreType.DirectStore3 ? 2131558535 : 2131558533;
        }
    }

    @Override
    public String getPrivacyUrl() {
        ConfigHolder configHolder = ConfigHolder.instance;
        return ConfigHolder.storeConfig.getSecond().toString();
    }

    @Override
    public void onCreate(Bundle bundle) {
        StoreConfigItem.Companion companion = StoreConfigItem.Companion;
        ConfigHolder configHolder = ConfigHolder.instance;
        String json = ConfigHolder.storeConfig.getSecond().toString();
        Objects.requireNonNull(companion);
        ObjectChecks.checkParameterNotNull(json, "json");
        StoreConfigItem storeConfigItem = null;
        Iterator<StoreConfigItem> it = companion.parseList(json).iterator();
        // Pick the first config entry describing the direct store.
        while (true) {
            if (it.hasNext()) {
                StoreConfigItem next = it.next();
                String type = next.getType();
                Objects.requireNonNull(StoreConfigItem.Companion);
                if (ObjectChecks.areEqual(type, StoreConfigItem.TYPE_DIRECT_STORE)) {
                    storeConfigItem = next;
                    break;
                }
            } else {
                break;
            }
        }
        StoreConfigItem storeConfigItem2 = storeConfigItem;
        DirectStoreType directStoreType2 = DirectStoreType.DirectStore1;
        if (storeConfigItem2 != null) {
            String name = storeConfigItem2.getName();
            if (ObjectChecks.areEqual(name, DirectStoreType.DirectStore1.toString())) {
                directStoreType2 = DirectStoreType.DirectStore1;
            } else if (ObjectChecks.areEqual(name, DirectStoreType.DirectStore2.toString())) {
                directStoreType2 = DirectStoreType.DirectStore2;
            } else if (ObjectChecks.areEqual(name, DirectStoreType.DirectStore3.toString())) {
                directStoreType2 = DirectStoreType.DirectStore3;
            }
        }
        this.directStoreType = directStoreType2;
        super.onCreate(bundle);
        this.directStoreScreenType = DirectStoreScreenType.valueOf(String.valueOf(getIntent().getStringExtra("DSScreenType")));
    }

    @Override
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public int getBackgroundColor() {
        return 2131099875;
    }

    @Override
    public int getTermsLayoutId() {
        return 2131558517;
    }

    @Override
    public boolean usesImageHeader() {
        return true;
    }
}
