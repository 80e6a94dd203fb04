package co.solvaza.castandroid.views.videolist;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import unnamed.bp0;
import unnamed.oh1;

/**
 * Extras producer for ViewModelLazy. Its invoke always returns the activity's default creation
 * extras.
 */
public final class VideoListActivity$CreationExtrasProvider extends oh1 implements bp0 {
    public final ComponentActivity activity;

    public VideoListActivity$CreationExtrasProvider(bp0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
