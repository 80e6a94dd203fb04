package unnamed

import android.provider.MediaStore
import co.solvaza.castandroid.objects.MediaAlbum
import co.solvaza.castandroid.objects.MediaItem
import co.solvaza.castandroid.objects.MediaKind
import co.solvaza.castandroid.views.albumvideolist.AlbumVideoListViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.Callable

// Loading the video albums: the device's videos (AlbumListLoader), grouped by album
// (AlbumMapper), handed to the view model (AlbumListConsumer).

/** Reads the device's videos, newest first, each with its album (folder) name. */
class AlbumListLoader(private val viewModel: AlbumVideoListViewModel) : Callable<List<MediaItem>> {
    override fun call(): List<MediaItem> {
        val items = ArrayList<MediaItem>()
        val projection = arrayOf("_id", "_data", "bucket_display_name", "title")
        try {
            viewModel.getApplication<android.app.Application>().contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    items.add(
                        MediaItem(cursor.getInt(0), cursor.getString(2) ?: "0", cursor.getString(3) ?: "", cursor.getString(1) ?: "", MediaKind.VIDEO)
                    )
                }
            }
        } catch (e: Exception) {
            e.localizedMessage
        }
        return items
    }
}

/** Groups media by album; items without an album ("0") are left out. */
object AlbumMapper : Function<List<MediaItem>, List<MediaAlbum>> {
    override fun apply(items: List<MediaItem>): List<MediaAlbum> =
        items.filter { it.albumName != "0" }
            .groupBy { it.albumName }
            .map { MediaAlbum(it.key, ArrayList(it.value)) }
}

/** Hands the albums to the view model. */
class AlbumListConsumer(private val viewModel: AlbumVideoListViewModel) : Consumer<List<MediaAlbum>> {
    override fun accept(albums: List<MediaAlbum>) {
        viewModel.albumList.postValue(albums)
    }
}
