/*
 * Holds one fragment's place in the component tree and fills the fields of the fragments it serves
 * from AppComponent's provider fields. Each injection method sets its fragment's fields with get()
 * calls on those providers, so what is set depends on each provider's scope. View-model factories
 * come from the activity's component rather than from here.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import co.solvaza.castandroid.views.dialog.ExitAppFragment;
import co.solvaza.castandroid.views.main.listcastdevices.ListCastDevicesFragment;
import co.solvaza.castandroid.views.minicontroller.MiniControllerFragment;
import co.solvaza.castandroid.views.onboarding.direct.OnboardDirectStoreV1Fragment;
import co.solvaza.castandroid.views.onboarding.direct2.OnboardDirectStoreV2Fragment;
import co.solvaza.castandroid.views.settings.SettingsTabFragment;
import co.solvaza.castandroid.views.settings.StoreTabFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component of one fragment (Hilt's FragmentCImpl): injects the fragment's fields from
 * AppComponent's singletons and gives it the activity's view-model factory.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, ListCastDevicesCallback, MiniControllerCallback,
        SettingsTabFragmentEntryPoint, StoreTabFragmentEntryPoint, FragmentEntryPoint, V2FragmentInjector,
        V1FragmentInjector {
    public final AppComponent appComponent;
    public final RetainedComponent retainedComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(AppComponent appComponent, RetainedComponent retainedComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating keeps a fragment's default view-model factory the same as its activity's.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void bindCastDevicesFragment(ListCastDevicesFragment fragment) {
        // appManager is filled from adsProvider; each call sets it again, replacing any earlier
        // value.
        fragment.appManager = appComponent.adsProvider.get();
    }

    @Override
    public void bindMiniControllerFragment(MiniControllerFragment fragment) {
        // castManager comes from fileProvider.
        fragment.castManager = appComponent.fileProvider.get();
    }

    @Override
    public void injectSettingsTabFragment(SettingsTabFragment fragment) {
        // adsManager comes from cacheProvider, the same source the other adsManager fields use.
        fragment.adsManager = appComponent.cacheProvider.get();
    }

    @Override
    public void injectStoreTabFragment(StoreTabFragment fragment) {
        // billingClientManager comes from skuListProvider, as in the three injectFragment
        // overloads below.
        fragment.billingClientManager = appComponent.skuListProvider.get();
    }

    @Override
    public void injectFragment(ExitAppFragment fragment) {
        // The overload is chosen at compile time by the fragment's static type, so the caller must
        // pass the exact class.
        fragment.billingClientManager = appComponent.skuListProvider.get();
        fragment.adsManager = appComponent.cacheProvider.get();
    }

    @Override
    public void injectFragment(OnboardDirectStoreV2Fragment fragment) {
        // Same two fields as the exit dialog, from the same providers.
        fragment.billingClientManager = appComponent.skuListProvider.get();
        fragment.adsManager = appComponent.cacheProvider.get();
    }

    @Override
    public void injectFragment(OnboardDirectStoreV1Fragment fragment) {
        fragment.billingClientManager = appComponent.skuListProvider.get();
        fragment.adsManager = appComponent.cacheProvider.get();
    }
}
