/*
 * Binds a list of SettingsMenuItem into rows of one layout and forwards clicks to
 * itemClickListener, a field Java callers assign directly. @JvmOverloads gives Java a constructor
 * that takes only the list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.castandroid.R

/**
 * The settings grid (item_setting, or the row layout given): a click reports the entry's position
 * and item.
 */
class ItemAdapter @JvmOverloads constructor(
    private var items: List<SettingsMenuItem>,
    private val layoutId: Int = R.layout.item_setting,
) : RecyclerView.Adapter<ItemAdapter.Holder>() {
    @JvmField
    var itemClickListener: ((Int, SettingsMenuItem) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(list: List<SettingsMenuItem>) {
        items = list
        /**
         * The whole list is replaced, so every visible row is bound again.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Each view is looked up by id and skipped when the layout lacks it, so a custom layoutId
        // need not hold all three.
        holder.itemView.findViewById<TextView>(R.id.settingNameTextView)?.text = item.title
        holder.itemView.findViewById<ImageView>(R.id.settingImageView)?.setImageResource(item.iconRes)
        holder.itemView.findViewById<View>(R.id.item_container)?.setBackgroundResource(item.backgroundRes)
        // The position is read at click time, so it follows moves. It is RecyclerView.NO_POSITION
        // (-1) while the row is being removed.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(holder.bindingAdapterPosition, item) }
    }
}
