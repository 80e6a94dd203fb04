/*
 * Data runs through one RxJava chain. subscribe emits the whole photo list in a single onNext and
 * then completes. MediaItemMapper.instance groups the list into albums, and AlbumLoader picks one
 * album by exact name and posts its photos with postValue, which delivers them on the main thread.
 * MediaItemsObserver then stores each posted list in a MediaListHolder shared with other handlers
 * and redraws the PhotoAdapter.
 */
package unnamed

import android.provider.MediaStore
import androidx.lifecycle.Observer
import co.solvaza.castandroid.objects.MediaAlbum
import co.solvaza.castandroid.objects.MediaItem
import co.solvaza.castandroid.objects.MediaKind
import co.solvaza.castandroid.views.photolist.PhotoListViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Loading one photo album: the device's photos (FunctionWrapper), grouped by album
// (MediaItemMapper), the chosen album's photos handed to the view model (AlbumLoader) and on to
// the list (MediaItemsObserver).

/** Emits the device's photos, newest first, each with its album (folder) name. */
class FunctionWrapper(private val viewModel: PhotoListViewModel) : ObservableOnSubscribe<List<MediaItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<MediaItem>>) {
        emitter.onNext(queryPhotos(viewModel.getApplication()))
        emitter.onComplete()
    }
}

/** The device's photos, newest first, each with its album (folder) name. */
fun queryPhotos(context: android.content.Context): List<MediaItem> {
    val items = ArrayList<MediaItem>()
    val projection = arrayOf("_id", "_data", "bucket_display_name", "title")
    try {
        // query can return null, and then the loop is skipped and the list stays empty. use closes
        // the cursor even when reading throws.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A null bucket_display_name becomes "0", so that photo lands in no album.
                items.add(
                    MediaItem(cursor.getInt(0), cursor.getString(2) ?: "0", cursor.getString(3) ?: "", cursor.getString(1) ?: "", MediaKind.PHOTO)
                )
            }
        }
    } catch (e: Exception) {
        // Any exception, such as a SecurityException when read permission is missing, is logged,
        // and the rows read so far are returned.
        logException(e)
    }
    return items
}

/** Groups photos by album; photos without an album ("0") are left out. */
class MediaItemMapper : Function<List<MediaItem>, List<MediaAlbum>> {
    override fun apply(items: List<MediaItem>): List<MediaAlbum> = AlbumMapper.apply(items)

    companion object {
        @JvmField
        val instance = MediaItemMapper()
    }
}

/** Hands the photos of the album named albumName to the view model. */
class AlbumLoader(private val viewModel: PhotoListViewModel, private val albumName: String) : Consumer<List<MediaAlbum>> {
    override fun accept(albums: List<MediaAlbum>) {
        // When no album's name matches exactly, an empty list is posted, so the grid clears.
        viewModel.mediaItems.postValue(albums.firstOrNull { it.name == albumName }?.mediaList ?: ArrayList())
    }
}

/** Holds the list shown, for the click and event handlers. */
class MediaListHolder<T> {
    @JvmField
    var items: T? = null
}

/** Shows the album's photos: keeps them in holder and hands them to the adapter. */
class MediaItemsObserver(
    private val holder: MediaListHolder<List<MediaItem>>,
    private val adapter: PhotoAdapter,
) : Observer<List<MediaItem>> {
    override fun onChanged(value: List<MediaItem>) {
        // The holder is updated before the adapter, so click handlers that read it see the list
        // being drawn.
        holder.items = value
        adapter.setItems(value)
        adapter.notifyDataSetChanged()
    }
}
