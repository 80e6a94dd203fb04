/*
 * A per-row callback for a cursor walk that appends one MediaItem on each call.
 */
package unnamed

import android.database.Cursor
import co.solvaza.castandroid.objects.MediaItem
import co.solvaza.castandroid.objects.MediaKind

/** Adds each row of the audio query (_id, _data, date_added, title, artist) to items as a track. */
class MediaItemCollector(private val items: MutableList<MediaItem>) : Function1<Cursor, Unit> {
    override fun invoke(cursor: Cursor) {
        // Columns 3, 1 and 4 (title, _data, artist) fill the third, fourth and sixth arguments,
        // with null becoming "". Column 2 is not read.
        items.add(MediaItem(cursor.getInt(0), "", cursor.getString(3) ?: "", cursor.getString(1) ?: "", MediaKind.MUSIC, cursor.getString(4) ?: ""))
    }
}
