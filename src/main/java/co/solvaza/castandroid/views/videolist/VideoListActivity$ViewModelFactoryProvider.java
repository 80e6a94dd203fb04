/*
 * Zero-argument function that returns the activity's default view-model provider factory. For
 * VideoListActivity this is the injection-aware factory from its base class.
 */
package co.solvaza.castandroid.views.videolist;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoListActivity$ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public VideoListActivity$ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The factory is looked up at invoke time, not in the constructor, so the activity is
        // fully built by then.
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
