/*
 * Holds the album list as LiveData for the album screen; it starts with no value, so observers
 * receive nothing until one is set.
 */
package co.solvaza.castandroid.views.albumvideolist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import co.solvaza.castandroid.objects.MediaAlbum;

import java.util.List;

import androidx.lifecycle.AndroidViewModel;

public final class AlbumVideoListViewModel extends AndroidViewModel {

    public MutableLiveData<List<MediaAlbum>> albumList = new MutableLiveData<>();

    public AlbumVideoListViewModel(Application application) {
        super(application);
    }

}
