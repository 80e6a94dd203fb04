/*
 * Holds the YouTube cast screen's state: a loaded flag, status text, a busy flag, a casting flag,
 * the current video info and stream URLs keyed by height, plus the cast connector used to reach
 * the receiver. YoutubeCastActivity binds these values to its views and reads streamUrls and
 * videoInfo when casting; reset clears them between pages.
 */
package co.solvaza.castandroid.views.youtube;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import unnamed.BaseViewModel;
import unnamed.CastConnector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaHttpServer;
import unnamed.StreamUrl;
import kotlin.Unit;
import unnamed.VideoInfo;

public final class YoutubeViewModel extends BaseViewModel {
    public final CastConnector castManager;
    public final ObservableBoolean isCasting;
    public final MutableLiveData<Boolean> isLoaded;
    public final ObservableField<String> statusText;
    public final ObservableField<Boolean> isBusy;
    public final MutableLiveData<VideoInfo> videoInfo;
    public Function0<Unit> onSessionStarted;
    public final ObservableField<HashMap<Integer, StreamUrl>> streamUrls;

    public YoutubeViewModel(Application application, CastConnector castManager, MediaHttpServer myHTTPD) {
        super(application);
        // Both collaborators must be non-null; a null argument throws during construction.
        Intrinsics.checkNotNullParameter(castManager, "castManager");
        Intrinsics.checkNotNullParameter(myHTTPD, "myHTTPD");
        this.castManager = castManager;
        this.isCasting = new ObservableBoolean(false);
        this.isLoaded = new MutableLiveData<>(false);
        this.statusText = new ObservableField<>();
        this.isBusy = new ObservableField<>(false);
        this.videoInfo = new MutableLiveData<>(null);
        this.streamUrls = new ObservableField<>();
    }

    public final void reset() {
        statusText.set("");
        streamUrls.set(new HashMap<>());
        // postValue delivers null to observers asynchronously on the main thread, whereas the two
        // set calls above take effect immediately.
        videoInfo.postValue(null);
    }
}
