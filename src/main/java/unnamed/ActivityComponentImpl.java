/*
 * ActivityBuilder builds one instance per activity. Each inject method copies singletons from
 * AppComponent's providers into that activity's public fields, and screens built on BaseActivity
 * first go through injectBaseActivity. The provider names do not match what they supply:
 * skuListProvider fills billingManager, billingClientManager and even OnboardActivity.preferences,
 * and adsProvider fills appManager. When adding a field, follow the assignments, not the names.
 * Fragment builders and the Hilt view-model factory are made here too, and they share this
 * component's AppComponent and RetainedComponent.
 */
package unnamed;

import android.app.Activity;

import co.solvaza.castandroid.base.BaseActivity;
import co.solvaza.castandroid.views.directstore.DirectStoreOneActivity;
import co.solvaza.castandroid.views.directstoretwo.DirectStoreTwoActivity;
import co.solvaza.castandroid.views.onboarding.OnboardActivity;
import co.solvaza.castandroid.views.onboarding.OnboardViewModel;
import co.solvaza.castandroid.views.settings.SettingActivity;
import co.solvaza.castandroid.views.settings.managesubscription.ManageSubscriptionActivity;
import co.solvaza.castandroid.views.main.MainActivity;
import co.solvaza.castandroid.views.musiclist.MusicListActivity;
import co.solvaza.castandroid.views.albumvideolist.AlbumVideoListActivity;
import co.solvaza.castandroid.views.youtube.YoutubeCastActivity;
import co.solvaza.castandroid.views.youtube.YoutubeViewModel;
import co.solvaza.castandroid.views.videolist.VideoListActivity;
import co.solvaza.castandroid.views.videolist.VideoListViewModel;
import co.solvaza.castandroid.views.splash.SplashActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Component of one activity (Hilt's ActivityCImpl): injects the activity's fields from
 * AppComponent's singletons, builds its fragments' components and its view-model factory.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent, ActivityInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        VideoListCallback {
    /**
     * This is the source of every provider that the inject methods read.
     */
    public final AppComponent appComponent;
    /**
     * It is passed unchanged to FragmentBuilder and ViewModelBuilder.
     */
    public final RetainedComponent retainedComponent;
    public final Activity activity;

    public ActivityComponentImpl(AppComponent appComponent, RetainedComponent retainedComponent, Activity activity) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    /**
     * The view models that Hilt builds (the rest come from the activity's default factory).
     */
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // A new map is built on each call, and every value is true. Only the listed classes are
        // built by Hilt, so, for example, AlbumPhotoListViewModel comes from the default factory.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        keys.put(OnboardViewModel.class, true);
        keys.put(YoutubeViewModel.class, true);
        keys.put(VideoListViewModel.class, true);
        keys.put(co.solvaza.castandroid.views.musiclist.MusicListViewModel.class, true);
        keys.put(co.solvaza.castandroid.views.photolist.PhotoListViewModel.class, true);
        return keys;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The factory pairs the key set with a ViewModelBuilder that shares this activity's two
        // parent components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilder(appComponent, retainedComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder, and passing this lets fragment components reach this
        // activity's component.
        return new FragmentBuilder(appComponent, retainedComponent, this);
    }

    /**
     * Every BaseActivity gets the ads and billing managers.
     */
    public void injectBaseActivity(BaseActivity<?> instance) {
        // cacheProvider supplies the ads manager and skuListProvider the billing manager. Each
        // caller runs this before setting its own fields.
        instance.adsManager = appComponent.cacheProvider.get();
        instance.billingManager = appComponent.skuListProvider.get();
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
        injectBaseActivity(activity);
        // This must be set before SplashActivity.getNextIntent reads it.
        activity.appPreferences = appComponent.storageProvider.get();
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
        // Only the BaseActivity fields are set; this screen gets nothing more here.
        injectBaseActivity(activity);
    }

    @Override
    public void injectDirectStoreOneActivity(DirectStoreOneActivity activity) {
        // The direct-store screens set their billing and ads fields directly and never call
        // injectBaseActivity.
        activity.billingClientManager = appComponent.skuListProvider.get();
        activity.adsManager = appComponent.cacheProvider.get();
    }

    @Override
    public void injectDirectStoreTwoActivity(DirectStoreTwoActivity activity) {
        activity.billingClientManager = appComponent.skuListProvider.get();
        activity.adsManager = appComponent.cacheProvider.get();
    }

    @Override
    public void injectDirectStoreActivity(co.solvaza.castandroid.views.directstore.DirectStoreActivity activity) {
        activity.billingClientManager = appComponent.skuListProvider.get();
        // adsProvider fills appManager here, as it does for the list screens.
        activity.appManager = appComponent.adsProvider.get();
        activity.adsManager = appComponent.cacheProvider.get();
        // Not in the component: the application sets up the analytics tracker at start.
        activity.eventTrackingManager = EventTrackingManager.getInstance();
    }

    @Override
    public void injectManageSubscriptionActivity(ManageSubscriptionActivity activity) {
        injectBaseActivity(activity);
        // billingClientManager comes from the same provider that injectBaseActivity used for
        // billingManager.
        activity.billingClientManager = appComponent.skuListProvider.get();
    }

    @Override
    public void injectOnboardActivity(OnboardActivity activity) {
        // The preferences field is filled from skuListProvider, the provider that the billing
        // fields use elsewhere.
        activity.preferences = appComponent.skuListProvider.get();
        activity.adsManager = appComponent.cacheProvider.get();
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        injectBaseActivity(activity);
        // fileProvider fills castManager, billingProvider fills ratingManager, premiumProvider
        // fills quotaManager and storageProvider fills appSettings. The list screens below use the
        // same pairing.
        activity.castManager = appComponent.fileProvider.get();
        activity.ratingManager = appComponent.billingProvider.get();
        activity.quotaManager = appComponent.premiumProvider.get();
        activity.billingClientManager = appComponent.skuListProvider.get();
        activity.appSettings = appComponent.storageProvider.get();
        activity.appManager = appComponent.adsProvider.get();
    }

    @Override
    public void injectMusicListActivity(MusicListActivity activity) {
        injectBaseActivity(activity);
        activity.appManager = appComponent.adsProvider.get();
        activity.ratingManager = appComponent.billingProvider.get();
        activity.castManager = appComponent.fileProvider.get();
        activity.billingClientManager = appComponent.skuListProvider.get();
        activity.quotaManager = appComponent.premiumProvider.get();
    }

    @Override
    public void injectAlbumVideoListActivity(AlbumVideoListActivity activity) {
        injectBaseActivity(activity);
        activity.billingClientManager = appComponent.skuListProvider.get();
        activity.appManager = appComponent.adsProvider.get();
        activity.ratingManager = appComponent.billingProvider.get();
        activity.castManager = appComponent.fileProvider.get();
    }

    @Override
    public void injectYoutubeCastActivity(YoutubeCastActivity activity) {
        injectBaseActivity(activity);
        activity.appManager = appComponent.adsProvider.get();
        activity.billingClientManager = appComponent.skuListProvider.get();
        activity.castManager = appComponent.fileProvider.get();
        activity.quotaManager = appComponent.premiumProvider.get();
        activity.ratingManager = appComponent.billingProvider.get();
    }

    @Override
    public void injectVideoListActivity(VideoListActivity activity) {
        injectBaseActivity(activity);
        activity.quotaManager = appComponent.premiumProvider.get();
        activity.billingClientManager = appComponent.skuListProvider.get();
        activity.castManager = appComponent.fileProvider.get();
        activity.appManager = appComponent.adsProvider.get();
        activity.ratingManager = appComponent.billingProvider.get();
    }

    @Override
    public void injectPhotoListActivity(co.solvaza.castandroid.views.photolist.PhotoListActivity activity) {
        injectBaseActivity(activity);
        activity.billingClientManager = appComponent.skuListProvider.get();
        activity.castManager = appComponent.fileProvider.get();
        activity.ratingManager = appComponent.billingProvider.get();
        activity.quotaManager = appComponent.premiumProvider.get();
        activity.appManager = appComponent.adsProvider.get();
    }

    @Override
    public void injectAlbumPhotoListActivity(co.solvaza.castandroid.views.albumphotolist.AlbumPhotoListActivity activity) {
        // This fills the four lateinit managers that AlbumPhotoListActivity reads in setupView.
        injectBaseActivity(activity);
        activity.billingClientManager = appComponent.skuListProvider.get();
        activity.appManager = appComponent.adsProvider.get();
        activity.ratingManager = appComponent.billingProvider.get();
        activity.castManager = appComponent.fileProvider.get();
    }

    @Override
    public void injectExpandedControlsActivity(co.solvaza.castandroid.views.expandedcontrols.ExpandedControlsActivity activity) {
    }

    @Override
    public void onVideoListReady(VideoListActivity activity) {
        // Reached through VideoListCallback. Each call assigns every VideoListActivity field again
        // from the providers.
        injectVideoListActivity(activity);
    }
}
