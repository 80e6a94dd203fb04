/*
 * Binds MediaItem photos into view_media_item cells, decoding each file while binding, and routes
 * clicks to clickListener, a field Java callers assign.
 */
package unnamed

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.castandroid.R
import co.solvaza.castandroid.objects.MediaItem

/**
 * The photo grid (view_media_item): each photo's thumbnail, the one being cast shown selected; a
 * click reports the photo's index and item.
 */
class PhotoAdapter(
    val activity: Activity,
    private var items: List<MediaItem>,
) : RecyclerView.Adapter<PhotoAdapter.Holder>() {
    @JvmField
    var clickListener: Function2<Int, MediaItem, Any?> = { _, _ -> }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(list: List<MediaItem>) {
        /**
         * This only swaps the list; MediaItemsObserver calls notifyDataSetChanged afterwards.
         */
        items = list
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.view_media_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // inSampleSize 8 decodes one eighth of each side, 1/64 of the pixels, so a 4000x3000 photo
        // becomes 500x375.
        val options = BitmapFactory.Options().apply { inSampleSize = 8 }
        // decodeFile returns null for a missing or undecodable file, and then no bitmap is set.
        BitmapFactory.decodeFile(item.path, options)?.let { holder.itemView.findViewById<ImageView>(R.id.image)?.setImageBitmap(it) }
        holder.itemView.isSelected = item.isSelected
        // The position is read when the cell is clicked, so it reflects the cell's current place.
        holder.itemView.setOnClickListener { clickListener.invoke(holder.bindingAdapterPosition, item) }
    }
}
