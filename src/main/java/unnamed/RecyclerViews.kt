/*
 * From Java this extension is ProductAdapterHelper.attachTo. @JvmOverloads also gives Java a
 * version without orientation that lays the list out vertically, never reversed.
 */
@file:JvmName("ProductAdapterHelper")

package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Shows this adapter in recyclerView as a list. */
@JvmOverloads
fun RecyclerView.Adapter<*>.attachTo(recyclerView: RecyclerView, orientation: Int = RecyclerView.VERTICAL) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, orientation, false)
    recyclerView.adapter = this
}
