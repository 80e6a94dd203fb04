/*
 * Turns a list of media items into albums, one per album name other than "0", and posts them to
 * the view model.
 */
package unnamed

import co.solvaza.castandroid.objects.MediaAlbum
import co.solvaza.castandroid.objects.MediaItem
import co.solvaza.castandroid.views.albumphotolist.AlbumPhotoListViewModel

class AlbumListMapper(
    val viewModel: AlbumPhotoListViewModel
) : Function1<List<MediaItem>, Unit> {
    override fun invoke(mediaItems: List<MediaItem>) {
        // Albums follow the order in which each name first appears, and items keep their input
        // order within an album.
        val allAlbums = mediaItems
            .filter { e -> e.albumName != "0" }
            .groupBy { it.albumName }
            .map {
                MediaAlbum(
                    it.key,
                    it.value as ArrayList<MediaItem>
                )
            }
        viewModel.mediaAlbums.postValue(allAlbums)
    }

}
