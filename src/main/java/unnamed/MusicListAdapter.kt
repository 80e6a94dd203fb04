/*
 * Rows are bound from a List<Any>. Only MediaItem entries get a title, an artist and a selected
 * state, but every entry, whatever its type, gets the click that reports it to onItemClick. The
 * list changes through setItems, which redraws, or updateItems, which only swaps it.
 */
package unnamed

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.castandroid.R
import co.solvaza.castandroid.objects.MediaItem

/**
 * The music list's rows (view_music_item): title and artist; a click reports the row's index and
 * item. isPremium: no ads between the rows.
 */
class MusicListAdapter(
    val application: Application,
    private var items: List<Any>,
    val isPremium: Boolean,
) : RecyclerView.Adapter<MusicListAdapter.Holder>() {
    var onItemClick: (Int, Any) -> Unit = { _, _ -> }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    fun updateItems(list: List<Any>) {
        // Nothing is notified here, so the caller must tell the adapter which rows changed.
        items = list
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // The layout manager is set before the adapter, giving a vertical list built in the
        // RecyclerView's own context.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.view_music_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        if (item is MediaItem) {
            holder.itemView.findViewById<TextView>(R.id.txtTitle)?.text = item.name
            holder.itemView.findViewById<TextView>(R.id.txtArtist)?.text = item.artist
            holder.itemView.isSelected = item.isSelected
        }
        // bindingAdapterPosition is read when the row is clicked, so it is current even if rows
        // moved after binding.
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition, item) }
    }
}
