/*
 * Wires the application's long-lived managers. The constructor wraps ten SwitchingProvider
 * instances, each bound to a fixed id, in DoubleCheck, so each object is built on its first get()
 * and reused after that. injectApplication calls get() on all ten, storing six on MyApplication
 * and creating the other four so they exist from startup. SwitchingProvider.get() builds each
 * object from the Application in contextModule plus values read from BillingConfig. CastConnector
 * gets the cached AppPreferences through storageProvider. The two builder methods hand this
 * component to child component builders.
 */
package unnamed;

import android.app.Application;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.objects.StoreConfigItem;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppComponent extends BaseAppComponent {
    /**
     * Self-reference passed to every SwitchingProvider and builder so they can reach this
     * component's modules and providers.
     */
    public final AppComponent self = this;
    /**
     * Each Provider field below yields the type in its generic argument, tied to a
     * SwitchingProvider id in the constructor; this one serves AdsManager from id 0.
     */
    public Provider<AdsManager> cacheProvider;
    public Provider<BillingClientManager> skuListProvider;
    public Provider<RatingManager> billingProvider;
    public Provider<CastConnector> fileProvider;
    public Provider<MediaHttpServer> preferencesProvider;
    public Provider<NetworkStateMonitor> networkProvider;
    public Provider<AppManager> adsProvider;
    public Provider<AppPreferences> storageProvider;
    public Provider<QuotaManager> premiumProvider;
    public Provider<ReferManager> firebaseProvider;
    /**
     * In this file it is read only by the requireNonNull checks in SwitchingProvider.get(). A null
     * module makes cases 0, 1, 2, 5, 6, 8 and 9 throw NullPointerException on their first get(),
     * while cases 3, 4 and 7 never read it.
     */
    public final AppModule appModule;
    /**
     * Supplies the Application given to the managers, read through
     * ApplicationContextModule_ProvideApplicationFactory each time a case builds.
     */
    public final ApplicationContextModule contextModule;

    public AppComponent(ApplicationContextModule contextModule, AppModule appModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        // Each provider is wrapped in a caching DoubleCheck.
        this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<AdsManager>(self, 0));
        this.skuListProvider = DoubleCheck.provider(new SwitchingProvider<BillingClientManager>(self, 1));
        this.billingProvider = DoubleCheck.provider(new SwitchingProvider<RatingManager>(self, 2));
        // Case 3 reads storageProvider only when fileProvider first runs get(), by which time this
        // field is set. Because of the DoubleCheck wrapper, the CastConnector receives the same
        // AppPreferences that storageProvider returns to everyone else.
        this.storageProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(self, 4));
        this.fileProvider = DoubleCheck.provider(new SwitchingProvider<CastConnector>(self, 3));
        this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<MediaHttpServer>(self, 5));
        this.networkProvider = DoubleCheck.provider(new SwitchingProvider<NetworkStateMonitor>(self, 6));
        this.adsProvider = DoubleCheck.provider(new SwitchingProvider<AppManager>(self, 7));
        this.premiumProvider = DoubleCheck.provider(new SwitchingProvider<QuotaManager>(self, 8));
        this.firebaseProvider = DoubleCheck.provider(new SwitchingProvider<ReferManager>(self, 9));
    }

    /**
     * Filling these fields is what first builds all ten objects, unless another caller reached a
     * provider earlier. The providers are cached, so calling this again hands back the same
     * instances.
     */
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
        // AppPreferences already exists by this point, because fileProvider.get() built it for
        // CastConnector, so this returns the cached object.
        storageProvider.get();
        application.quotaManager = premiumProvider.get();
        application.referManager = firebaseProvider.get();
    }

    @Override
    public ServiceComponentBuilder buildServiceComponent() {
        // Every call returns a new ServiceBuilder bound to this component; no builder is kept.
        return new ServiceBuilder(self);
    }

    @Override
    public ActivityRetainedComponentBuilder buildSubcomponent() {
        // Like buildServiceComponent, returns a fresh SubcomponentBuilder bound to this component
        // on each call.
        return new SubcomponentBuilder(self);
    }

    /**
     * A plain factory chosen by providerId. The cast to T is unchecked, so each id must match the
     * type of the field it backs, and an unknown id throws AssertionError. Every get() builds a
     * new object; any reuse comes from the DoubleCheck wrapper.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Component whose modules and sibling providers the build cases read.
         */
        public final AppComponent component;

        /**
         * Selects the case in get(); ids 0 to 9 match the types assigned in the AppComponent
         * constructor.
         */
        public final int providerId;

        public SwitchingProvider(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        @Override
        public T get() {
            // Most cases follow one pattern: take the Application from contextModule, require
            // appModule to be non-null, check the Application with Kotlin's Intrinsics (which
            // throws on null), then construct. Cases 3, 4 and 7 skip these checks.
            switch (providerId) {
                case 0: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(root.contextModule);
                    Objects.requireNonNull(appModule);
                    Intrinsics.checkNotNullParameter(application, "app");
                    // AdsManager receives a new empty LinkedHashMap, fixed flags and five values
                    // taken from the second element of BillingConfig's ads pairs. Each value is
                    // cast to String, so a non-String value throws ClassCastException here.
                    return (T) new AdsManager(application, new LinkedHashMap<>(), true, false, (String) BillingConfig.adsInterstitialId.getSecond(), (String)BillingConfig.adsBannerId.getSecond(),(String)BillingConfig.adsRewardsId.getSecond(),(String)BillingConfig.adsOpenId.getSecond(), (String)BillingConfig.adsNativeId.getSecond(), false, null);
                }
                case 1: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(root.contextModule);
                    Objects.requireNonNull(appModule);
                    Intrinsics.checkNotNullParameter(application, "app");
                    BillingClientManager instance = new BillingClientManager(application);
                    StoreConfigItem.Companion parser = StoreConfigItem.Companion;
                    // The store config is parsed from its string form. Every item's getItems()
                    // feeds skus, and the distinct skus become skuList.
                    String stringProduct = BillingConfig.storeConfigs.getSecond().toString();

                    // Parsing runs each time this case runs; with the DoubleCheck wrapper from the
                    // constructor, that is once per component.
                    Iterable<StoreConfigItem> configItems = parser.parse(stringProduct);
                    final List<String> skus = new ArrayList<>();
                    for (final StoreConfigItem item : configItems) {
                        CollectionsKt.addAll(skus, item.getItems());
                    }
                    // distinct keeps first occurrences in their order. For example, items [a, b]
                    // and [b, c] give skus [a, b, b, c] and skuList [a, b, c]. An empty config
                    // gives an empty skuList and no log lines.
                    List<String> skuList = CollectionsKt.distinct(skus);
                    Intrinsics.checkNotNullParameter(skuList, "<set-?>");
                    // skuList is assigned after the BillingClientManager constructor has returned,
                    // so that constructor runs before this list is set.
                    instance.skuList = skuList;
                    for (final String sku : skuList) {
                        AppUtilsKt.logMessage("--sku: " + sku);
                    }
                    return (T) instance;
                }
                case 2: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(root.contextModule);
                    Objects.requireNonNull(appModule);
                    Intrinsics.checkNotNullParameter(application, "app");
                    return (T) new RatingManager(application);
                }
                case 3: {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextModule);
                    // Uses the cached storageProvider rather than new AppPreferences(), so
                    // CastConnector shares one AppPreferences with every other caller of
                    // storageProvider.
                    AppPreferences prefs = component.storageProvider.get();
                    return (T) new CastConnector(application, prefs);
                }
                case 4: {
                    // The only case with no dependencies at all: no Application and no module.
                    return (T) new AppPreferences();
                }
                case 5: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(root.contextModule);
                    Objects.requireNonNull(appModule);
                    Intrinsics.checkNotNullParameter(application, "app");
                    return (T) new MediaHttpServer(application);
                }
                case 6: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(root.contextModule);
                    Objects.requireNonNull(appModule);
                    Intrinsics.checkNotNullParameter(application, "app");
                    return (T) new NetworkStateMonitor(application);
                }
                case 7 : {
                    // Builds AppManager from the Application alone, without the appModule and
                    // Intrinsics checks the neighbouring cases make.
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextModule);
                    AppManager instance = new AppManager(application);
                    return (T) instance;
                }
                case 8 : {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(root.contextModule);
                    Objects.requireNonNull(appModule);
                    Intrinsics.checkNotNullParameter(application, "app");
                    // Five QuotaLimit entries. The four cast keys share dailyCastLimit, mirroring
                    // uses dailyScreenMirroringLimit, and all five use the same MM-yyyy pattern
                    // string. Each limit goes through Integer.parseInt on the pair's string form,
                    // so a non-numeric value throws NumberFormatException out of get().
                    List<QuotaLimit> resultFeatures = CollectionsKt.listOf(new QuotaLimit[] {
                            new QuotaLimit("photo_cast", Integer.parseInt(BillingConfig.dailyCastLimit.getSecond().toString()), "MM-yyyy"),
                            new QuotaLimit("video_cast", Integer.parseInt(BillingConfig.dailyCastLimit.getSecond().toString()), "MM-yyyy"),
                            new QuotaLimit("music_cast", Integer.parseInt(BillingConfig.dailyCastLimit.getSecond().toString()), "MM-yyyy"),
                            new QuotaLimit("youtube_cast", Integer.parseInt(BillingConfig.dailyCastLimit.getSecond().toString()), "MM-yyyy"),
                            new QuotaLimit("mirroring", Integer.parseInt(BillingConfig.dailyScreenMirroringLimit.getSecond().toString()), "MM-yyyy")
                    });
                    QuotaManager instance = new QuotaManager(application, true, resultFeatures, QuotaMode.DEFAULT);
                    // Setting enabled after construction means the returned manager has it true,
                    // whatever the constructor left there.
                    instance.enabled = true;
                    return (T) instance;
                }
                case 9: {
                    AppComponent root =  component;
                    AppModule appModule = root.appModule;
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(root.contextModule);
                    Objects.requireNonNull(appModule);
                    Intrinsics.checkNotNullParameter(application, "app");
                    // The Firebase analytics extension returns the FirebaseAnalytics object for
                    // the default Firebase app, which ReferManager receives alongside the
                    // Application.
                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                    ReferManager item = new ReferManager(application, analytics);
                    return (T) item;
                }
                default: {
                    // An id outside 0 to 9 fails here, with the id as the message, on the first
                    // get() of that provider rather than when the component is built.
                    throw new AssertionError(providerId);
                }
            }
            
        }
    }
}
