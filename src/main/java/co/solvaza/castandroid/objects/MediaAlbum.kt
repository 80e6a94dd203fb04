/*
 * Groups MediaItem entries under an album name; the mutable list is held by reference.
 */
package co.solvaza.castandroid.objects

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class MediaAlbum(
    val name: String, val mediaList: ArrayList<MediaItem>
)
