/*
 * Describes one media file and flattens it into an Android Parcel field by field, while the nested
 * creator rebuilds it by reading the same fields back in the same order.
 */
package co.solvaza.castandroid.objects

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.File

@Keep
data class MediaItem(
    val id: Int,
    val albumName: String,
    val name: String,
    val path: String,
    val type: MediaKind,
    var artist: String = "",
    var isSelected: Boolean = false,
    var isPause: Boolean = false
) : Parcelable {

    /**
     * A new File is built from path on each access, with no check that it exists.
     */
    val mediaFile: File
        get() = File(path)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel exactly; the kind is written as its enum name and each
     * boolean as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(albumName)
        out.writeString(name)
        out.writeString(path)
        out.writeString(type.name)
        out.writeString(artist)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(if (isPause) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = MediaItemCreator()

    }

    class MediaItemCreator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(input: Parcel): MediaItem {
            // A null string or an unknown kind name throws here, because of the !! calls and
            // valueOf.
            return MediaItem(
                input.readInt(),
                input.readString()!!,
                input.readString()!!,
                input.readString()!!,
                MediaKind.valueOf(input.readString()!!),
                input.readString()!!,
                input.readInt() != 0,
                input.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
