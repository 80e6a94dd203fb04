/*
 * Binds plain strings to rows inflated from a layout the caller chooses; the layout need not
 * contain textView or icon, because both lookups are null-safe.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.castandroid.R

/**
 * A direct store's list of premium benefits (one text per row, in layoutRes). showIcon: the row's
 * check icon shows.
 */
class DirectStoreBenefitAdapter(
    val context: Context,
    val layoutRes: Int,
    val showIcon: Boolean,
) : RecyclerView.Adapter<DirectStoreBenefitAdapter.ViewHolder>() {
    private var items: List<String> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(list: List<String>) {
        // The list is kept as given, not copied, and notifyDataSetChanged rebinds every row.
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Inflating against parent without attaching gives the row the parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.textView)?.text = items[position]
        // showIcon is fixed at construction, so every row gets the same visibility.
        holder.itemView.findViewById<View>(R.id.icon)?.visibility = if (showIcon) View.VISIBLE else View.GONE
    }
}
