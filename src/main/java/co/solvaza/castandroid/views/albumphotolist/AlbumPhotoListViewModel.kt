/*
 * Holds the album list for AlbumPhotoListActivity. The mutable LiveData is written from outside,
 * and its observer replaces the grid's data.
 */
package co.solvaza.castandroid.views.albumphotolist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import co.solvaza.castandroid.objects.MediaAlbum

/** The photo albums (AlbumListMapper posts them). */
class AlbumPhotoListViewModel(application: Application) : AndroidViewModel(application) {
    val mediaAlbums = MutableLiveData<List<MediaAlbum>>()
}
