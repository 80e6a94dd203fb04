package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.castandroid.R
import co.solvaza.castandroid.objects.MediaAlbum

/**
 * The album grid (view_album_item): each album's name and how many items it holds; a click
 * reports the album's index and album. isPurchased: no ads between the albums.
 */
class AlbumAdapter(
    val context: Context,
    private var items: List<Any>,
    val isPurchased: Boolean,
) : RecyclerView.Adapter<AlbumAdapter.Holder>() {
    @JvmField
    var onItemClick: Function2<Int, Any, Unit> = { _, _ -> }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setData(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.view_album_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        if (item is MediaAlbum) {
            holder.itemView.findViewById<TextView>(R.id.titleTxt)?.text = item.name
            holder.itemView.findViewById<TextView>(R.id.subtitleTxt)?.text = item.mediaList.size.toString()
        }
        holder.itemView.setOnClickListener { onItemClick.invoke(holder.bindingAdapterPosition, item) }
    }
}
