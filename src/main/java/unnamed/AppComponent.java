package unnamed;

import android.app.Application;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.objects.StoreConfigItem;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Root component. It builds the app-wide managers on demand through SwitchingProvider ids 0–9 and
 * hands them to MyApplication.
 */
public final class AppComponent extends BaseAppComponent {
    public final AppComponent self = this;
    public wa2<AdsManager> cacheProvider;
    public wa2<BillingClientManager> skuListProvider;
    public wa2<RatingManager> billingProvider;
    public wa2<CastConnector> fileProvider;
    public wa2<MediaHttpServer> preferencesProvider;
    public wa2<NetworkStateMonitor> networkProvider;
    public wa2<AppManager> adsProvider;
    public wa2<AppPreferences> storageProvider;
    public wa2<QuotaManager> premiumProvider;
    public wa2<ReferManager> firebaseProvider;
    public final AppModule appModule;
    public final xa contextModule;

    public AppComponent(xa contextModule, AppModule appModule, ComponentAccessor module) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        // Each provider is wrapped in a caching gd0 unless it already is one.
        wa2 cacheSource = new SwitchingProvider<>(self, 0);
        this.cacheProvider = !(cacheSource instanceof gd0) ? new gd0<>(cacheSource) : cacheSource;
        wa2 skuListSource = new SwitchingProvider<>(self, 1);
        this.skuListProvider = !(skuListSource instanceof gd0) ? new gd0<>(skuListSource) : skuListSource;
        wa2 billingSource = new SwitchingProvider<>(self, 2);
        this.billingProvider = !(billingSource instanceof gd0) ? new gd0<>(billingSource) : billingSource;
        // storageProvider (id 4) is assigned before fileProvider because the CastConnector built
        // by id 3 reads component.storageProvider. That field must be set before
        // fileProvider.get() can run.
        wa2 storageSource = new SwitchingProvider<>(self, 4);
        this.storageProvider = !(storageSource instanceof gd0) ? new gd0<>(storageSource) : storageSource;
        wa2 fileSource = new SwitchingProvider<>(self, 3);
        this.fileProvider = !(fileSource instanceof gd0) ? new gd0<>(fileSource) : fileSource;
        wa2 preferencesSource = new SwitchingProvider<>(self, 5);
        this.preferencesProvider = !(preferencesSource instanceof gd0) ? new gd0<>(preferencesSource) : preferencesSource;
        wa2 networkSource = new SwitchingProvider<>(self, 6);
        this.networkProvider = !(networkSource instanceof gd0) ? new gd0<>(networkSource) : networkSource;
        wa2 adsSource = new SwitchingProvider<>(self, 7);
        this.adsProvider = !(adsSource instanceof gd0) ? new gd0<>(adsSource) : adsSource;
        wa2 premiumSource = new SwitchingProvider<>(self, 8);
        this.premiumProvider = !(premiumSource instanceof gd0) ? new gd0<>(premiumSource) : premiumSource;
        wa2 firebaseSource = new SwitchingProvider<>(self, 9);
        this.firebaseProvider = !(firebaseSource instanceof gd0) ? new gd0<>(firebaseSource) : firebaseSource;
    }

    @Override
    public void injectApplication(MyApplication application) {
        application.adsManager = cacheProvider.get();
        application.billingClientManager = skuListProvider.get();
        application.ratingManager = billingProvider.get();
        // Created here but not stored on the application.
        fileProvider.get();
        preferencesProvider.get();
        networkProvider.get();
        application.appManager = adsProvider.get();
        storageProvider.get();
        application.quotaManager = premiumProvider.get();
        application.referManager = firebaseProvider.get();
    }

    @Override
    public v4 buildServiceComponent() {
        return new ServiceBuilder(self , null);
    }

    @Override
    public tt2 buildSubcomponent() {
        return new SubcomponentBuilder(self, null);
    }

    /**
     * A plain factory chosen by providerId. The cast to T is unchecked, so each id must match the
     * type of the field it backs, and an unknown id throws AssertionError. Every get() builds a
     * new object; any reuse comes from the gd0 wrapper.
     */
    public static final class SwitchingProvider<T> implements wa2<T> {
        public final AppComponent component;

        public final int providerId;

        public SwitchingProvider(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        @Override
        public T get() {
            switch (providerId) {
                case 0: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = bb.a(root.contextModule);
                    // Throws NullPointerException if no AppModule was supplied, even though it is
                    // not used further here.
                    Objects.requireNonNull(appModule);
                    m71.f(application, "app");
                    return (T) new AdsManager(application, new LinkedHashMap<>(), true, false, (String) BillingConfig.adsInterstitialId.getSecond(), (String)BillingConfig.adsBannerId.getSecond(),(String)BillingConfig.adsRewardsId.getSecond(),(String)BillingConfig.adsOpenId.getSecond(), false, (String)BillingConfig.adsNativeId.getSecond(), null, null, null,0, 0, 0, false, false, 261376);
                }
                case 1: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = bb.a(root.contextModule);
                    Objects.requireNonNull(appModule);
                    m71.f(application, "app");
                    BillingClientManager instance = new BillingClientManager(application, null, null, null, null, null, 62);
                    StoreConfigItem.Parser parser = StoreConfigItem.Companion;
                    // The store config is parsed from its string form. Every item's getItems()
                    // feeds skus, and the result of iu.C(skus) becomes skuList.
                    String stringProduct = BillingConfig.storeConfigs.getSecond().toString();

                    Iterable<StoreConfigItem> configItems = parser.parse(stringProduct);
                    final List<String> skus = new ArrayList<>();
                    for (final StoreConfigItem item : configItems) {
                        gu.y(skus, item.getItems());
                    }
                    List<String> skuList = iu.C(skus);
                    m71.f(skuList, "<set-?>");
                    instance.skuList = skuList;
                    // Each SKU is logged once per build, so the active set shows up in the log.
                    for (final String sku : skuList) {
                        AppUtilsKt.logMessage("--sku: " + sku, null, 1);
                    }
                    return (T) instance;
                }
                case 2: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = bb.a(root.contextModule);
                    Objects.requireNonNull(appModule);
                    m71.f(application, "app");
                    return (T) new RatingManager(application, null, 2);
                }
                case 3: {
                    // CastConnector takes the AppPreferences from storageProvider rather than
                    // creating its own.
                    Application application = bb.a(component.contextModule);
                    AppPreferences prefs = component.storageProvider.get();
                    return (T) new CastConnector(application, prefs);
                }
                case 4: {
                    return (T) new AppPreferences();
                }
                case 5: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = bb.a(root.contextModule);
                    Objects.requireNonNull(appModule);
                    m71.f(application, "app");
                    return (T) new MediaHttpServer(application);
                }
                case 6: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = bb.a(root.contextModule);
                    Objects.requireNonNull(appModule);
                    m71.f(application, "app");
                    return (T) new NetworkStateMonitor(application);
                }
                case 7 : {
                    Application application = bb.a(component.contextModule);
                    AppManager instance = new AppManager(application);
                    return (T) instance;
                }
                case 8 : {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = bb.a(root.contextModule);
                    Objects.requireNonNull(appModule);
                    m71.f(application, "app");
                    // parseInt throws NumberFormatException out of get() if a limit config is not
                    // a plain integer. The four cast features share dailyCastLimit; only mirroring
                    // uses dailyScreenMirroringLimit. All five use the "MM-yyyy" pattern.
                    List<QuotaFeature> resultFeatures = qe.i(new QuotaFeature[] {
                            new QuotaFeature("photo_cast", Integer.parseInt(BillingConfig.dailyCastLimit.getSecond().toString()), "MM-yyyy"),
                            new QuotaFeature("video_cast", Integer.parseInt(BillingConfig.dailyCastLimit.getSecond().toString()), "MM-yyyy"),
                            new QuotaFeature("music_cast", Integer.parseInt(BillingConfig.dailyCastLimit.getSecond().toString()), "MM-yyyy"),
                            new QuotaFeature("youtube_cast", Integer.parseInt(BillingConfig.dailyCastLimit.getSecond().toString()), "MM-yyyy"),
                            new QuotaFeature("mirroring", Integer.parseInt(BillingConfig.dailyScreenMirroringLimit.getSecond().toString()), "MM-yyyy")
                    });
                    QuotaManager instance = new QuotaManager(application, true, resultFeatures, QuotaMode.DEFAULT);
                    // enabled is switched on after construction, so the manager is active as soon
                    // as it is handed out.
                    instance.enabled = true;
                    return (T) instance;
                }
                case 9: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = bb.a(root.contextModule);
                    Objects.requireNonNull(appModule);
                    m71.f(application, "app");
                    // Analytics comes from the default Firebase app, so Firebase must be set up
                    // before this provider's get() runs.
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    ReferManager item = new ReferManager(application, analytics, null, 4);
                    return (T) item;
                }
                default: {
                    throw new AssertionError(providerId);
                }
            }
            
        }
    }
}
