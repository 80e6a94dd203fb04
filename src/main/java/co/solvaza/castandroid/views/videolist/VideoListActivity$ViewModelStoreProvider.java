package co.solvaza.castandroid.views.videolist;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import unnamed.bp0;
import unnamed.oh1;

/**
 * Store producer for ViewModelLazy. It ties the view model's lifetime to this activity's
 * ViewModelStore.
 */
public final class VideoListActivity$ViewModelStoreProvider extends oh1 implements bp0 {
    public final ComponentActivity activity;

    public VideoListActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
