package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.castandroid.R
import co.solvaza.castandroid.objects.CastDevice
import co.solvaza.castandroid.objects.CastProtocol
import org.jupnp.model.meta.Device

/**
 * The device sheet's rows (view_item_cast_device): each device's name, and a click reports its
 * position and item. isMultiSelect: several devices may be selected at once.
 */
class CastDevicesAdapter(private var items: List<Any>, val isMultiSelect: Boolean) :
    RecyclerView.Adapter<CastDevicesAdapter.Holder>() {

    var itemClickListener: (Int, Any) -> Unit = { _, _ -> }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.view_item_cast_device, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.txtTitle).text = deviceName(item)
        holder.itemView.isActivated = (item as? CastDevice)?.isSelected == true
        holder.itemView.setOnClickListener { itemClickListener(holder.bindingAdapterPosition, item) }
    }

    private fun deviceName(item: Any): String {
        val device = (item as? CastDevice)?.device ?: item
        return when {
            device is MediaRouter.RouteInfo -> device.name
            device is Device<*, *, *> -> device.details?.friendlyName ?: device.displayString
            item is CastDevice && item.deviceType == CastProtocol.DLNA -> device.toString()
            else -> device.toString()
        }
    }
}
