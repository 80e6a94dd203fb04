/*
 * Gives Hilt's view model factory a map from view model class to a provider that builds that view
 * model from AppComponent's providers and the Application. A new map is made on every call, and
 * each provider builds a new view model only when invoked.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import co.solvaza.castandroid.views.onboarding.OnboardViewModel;
import co.solvaza.castandroid.views.youtube.YoutubeViewModel;
import co.solvaza.castandroid.views.videolist.VideoListViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Component of one view model (Hilt's ViewModelCImpl): builds the Hilt view models with their
 * constructor arguments from AppComponent's singletons.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final AppComponent appComponent;
    public final RetainedComponent retainedComponent;
    public final SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(AppComponent appComponent, RetainedComponent retainedComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        map.put(OnboardViewModel.class, () -> new OnboardViewModel(appComponent.storageProvider.get()));
        // The three media-list view models take the same arguments in the same order: the
        // Application, fileProvider's value, preferencesProvider's value, and the UPnP connector
        // read through a second fileProvider.get().
        map.put(VideoListViewModel.class, () -> new VideoListViewModel(application(), appComponent.fileProvider.get(),
                appComponent.preferencesProvider.get(), appComponent.fileProvider.get().getUpnpConnector()));
        map.put(co.solvaza.castandroid.views.photolist.PhotoListViewModel.class, () -> new co.solvaza.castandroid.views.photolist.PhotoListViewModel(application(),
                appComponent.fileProvider.get(), appComponent.preferencesProvider.get(), appComponent.fileProvider.get().getUpnpConnector()));
        map.put(co.solvaza.castandroid.views.musiclist.MusicListViewModel.class, () -> new co.solvaza.castandroid.views.musiclist.MusicListViewModel(application(),
                appComponent.fileProvider.get(), appComponent.preferencesProvider.get(), appComponent.fileProvider.get().getUpnpConnector()));
        // YoutubeViewModel takes the same first three arguments but no UPnP connector.
        map.put(YoutubeViewModel.class, () -> new YoutubeViewModel(application(),
                appComponent.fileProvider.get(), appComponent.preferencesProvider.get()));
        return map;
    }

    private Application application() {
        // The Application comes from the app component's context module through Hilt's factory.
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // None of these view models takes assisted arguments, so an empty, unmodifiable map is
        // returned.
        return Collections.emptyMap();
    }
}
