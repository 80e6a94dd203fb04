/*
 * Keeps the list in items, read by getItemCount and onBindViewHolder, and routes row clicks to
 * onItemClickListener, a field Java callers assign.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.castandroid.R
import co.solvaza.castandroid.objects.MediaItem

/**
 * The video grid (view_video_item): each video's name, the one being cast shown selected; a click
 * reports the video's index and item.
 */
class MediaItemAdapter(
    val activity: Activity,
    private var items: List<MediaItem>,
) : RecyclerView.Adapter<MediaItemAdapter.Holder>() {
    /**
     * The default is a no-op, so the click handler needs no null check; the returned value is
     * ignored.
     */
    @JvmField
    var onItemClickListener: Function2<Int, MediaItem, Any?> = { _, _ -> }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(list: List<MediaItem>) {
        /**
         * This only swaps the list and nothing here notifies the adapter, so the caller must call
         * a notify method for the grid to change.
         */
        items = list
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.view_video_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.txt_title_video_item)?.text = item.name
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener { onItemClickListener.invoke(holder.bindingAdapterPosition, item) }
    }
}
