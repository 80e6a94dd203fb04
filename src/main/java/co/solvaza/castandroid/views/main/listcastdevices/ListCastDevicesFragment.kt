/*
 * Shows a list of cast devices in a dialog and reports taps on them through the selection
 * callbacks. onCreateView calls deviceListProvider at once, and each button press or swipe calls
 * it again, so the provider must be set before the view is made. The devices read from the JSON
 * arguments in onCreate only fill the adapter until that first refresh. The devices field and the
 * adapter's items are replaced together, because click positions are checked against devices.
 */
package co.solvaza.castandroid.views.main.listcastdevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.solvaza.castandroid.R
import co.solvaza.castandroid.objects.CastDevice
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppManager
import unnamed.CastDevicesAdapter
import unnamed.attachTo
import unnamed.createGson

@AndroidEntryPoint
class ListCastDevicesFragment : Hilt_ListCastDevicesFragment() {
    /**
     * The items shown by the adapter. In single-select indexing, only items of exactly the
     * CastDevice class count as devices.
     */
    lateinit var devices: ArrayList<Any>
    @Inject
    lateinit var appManager: AppManager

    lateinit var adapter: CastDevicesAdapter

    lateinit var listDevices: RecyclerView
    lateinit var noDeviceFoundView: View
    lateinit var swipeContainer: SwipeRefreshLayout

    var onDeviceSelected: (Int, CastDevice) -> Unit = { _, _ -> }
    var onDeviceDeselected: (Int, CastDevice) -> Unit = { _, _ -> }
    var deviceListProvider: () -> List<CastDevice> = { ArrayList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // A missing bundle or key gives an empty list, so devices is always set before
        // onCreateView uses it.
        val listJson = arguments?.getStringArrayList("ListDevices") ?: emptyList<String>()
        val devices =
            listJson.map { createGson().fromJson(it, CastDevice::class.java) }
        this.devices = ArrayList(devices)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.list_cast_devices_fragment, container, false)

        listDevices = view.findViewById(R.id.listDevices)
        noDeviceFoundView = view.findViewById(R.id.noDeviceFoundView)
        swipeContainer = view.findViewById(R.id.swipeContainer)
        swipeContainer.setColorSchemeResources(R.color.primary, R.color.color_loading, R.color.color_loading_secondary)

        this.adapter = CastDevicesAdapter(devices, appManager.isMultiSelect)
        adapter.attachTo(listDevices)
        adapter.itemClickListener = { pos, any ->
            if (pos < devices.size) {
                val device = any as CastDevice
                // Position among the CastDevice items only
                val idx = if (appManager.isMultiSelect) {
                    pos
                } else {
                    // The match compares class names as strings, so subclasses are left out. With
                    // items [device A, other, device B], a tap at position 2 gives idx 1. indexOf
                    // gives -1 if the device is not among them.
                    devices.filter { it.javaClass.toString() == CastDevice::class.java.toString() }
                        .toList().indexOf(device)
                }
                // Only deselection changes state here: the flag on devices[pos] is cleared and
                // that row is redrawn with a false payload. Selection only reports to
                // onDeviceSelected and leaves isSelected as it is.
                if (device.isSelected) {
                    onDeviceDeselected(idx, device)
                    val deselectedDevice = devices[pos] as CastDevice
                    deselectedDevice.isSelected = false
                    adapter.notifyItemChanged(pos, false)
                } else {
                    onDeviceSelected(idx, device)
                }
            }
        }

        view.findViewById<AppCompatImageButton>(R.id.btnRefresh).setOnClickListener {
            refreshListDevices()
        }
        swipeContainer.setOnRefreshListener {
            refreshListDevices()
        }

        refreshListDevices()
        return view
    }

    /**
     * Reloads from deviceListProvider and shows the refresh spinner meanwhile. An empty answer is
     * asked for once more after five seconds, and that result, empty or not, is shown. A non-empty
     * answer is shown at once, and the spinner stays for one more second.
     */
    fun refreshListDevices() {
        noDeviceFoundView.visibility = View.GONE
        swipeContainer.isRefreshing = true
        val list = deviceListProvider()
        if (list.isEmpty()) {
            lifecycleScope.launch {
                // Nothing known yet: wait 5s, then ask for the devices again
                delay(5000L)
                val connectedDeviceList = deviceListProvider()
                // Replaces devices along with the adapter items, so click positions are checked
                // against the list now on screen.
                devices = connectedDeviceList as ArrayList<Any>
                listDevices.visibility =
                    if (connectedDeviceList.isEmpty()) View.GONE else View.VISIBLE
                adapter.setItems(connectedDeviceList)
                noDeviceFoundView.visibility =
                    if (devices.isEmpty()) View.VISIBLE else View.GONE
                swipeContainer.isRefreshing = false
            }
        } else {
            devices = list as ArrayList<Any>
            listDevices.visibility = View.VISIBLE
            adapter.setItems(list)
            noDeviceFoundView.visibility =
                if (devices.isEmpty()) View.VISIBLE else View.GONE
            // Runs in lifecycleScope, so the pending spinner reset is cancelled if the fragment is
            // destroyed first.
            lifecycleScope.launch {
                delay(1000L)
                swipeContainer.isRefreshing = false
            }
        }
    }

    companion object {
        /**
         * The sheet for devices. The devices found are live objects (jUPnP devices, media routes)
         * that JSON can't carry, so "ListDevices" stays empty: the sheet takes them from
         * deviceListProvider when its view is made.
         */
        fun newInstance(devices: ArrayList<CastDevice>) = ListCastDevicesFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("ListDevices", ArrayList(devices.size))
            }
        }
    }
}
