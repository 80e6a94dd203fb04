/*
 * Zero-argument Kotlin function that returns the activity's default view-model creation extras
 * each time it is invoked. VideoListActivity hands it to ViewModelLazy as the extras source.
 */
package co.solvaza.castandroid.views.videolist;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoListActivity$CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public VideoListActivity$CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        // super(0) sets the lambda's arity: invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
