/*
 * Shows a list of music items and casts the tapped one to the selected cast device. Casts are
 * checked against the "music_cast" quota, except while billing SKUs are still loading. setupView
 * wires the toolbar, adapter, view model callbacks and Rx listeners. A tap goes through
 * onItemClick to myClickThrough, which marks one row selected and asks the view model to cast. The
 * view model's onCastReady and castMusicSuccessful callbacks then clear the selection and consume
 * quota. selectedIndex and albumList are shared between selecting and clearing, and albumList must
 * arrive from mediaItems before either runs.
 */
package co.solvaza.castandroid.views.musiclist

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import co.solvaza.castandroid.R
import co.solvaza.castandroid.databinding.ActivityMusicListBinding
import co.solvaza.castandroid.management.DirectStoreButton
import co.solvaza.castandroid.management.DirectStoreMusicEvent
import co.solvaza.castandroid.management.MusicClickthroughEvent
import co.solvaza.castandroid.objects.MediaItem
import co.solvaza.castandroid.views.customviews.toolbar.CastToolbarBtn
import co.solvaza.castandroid.views.customviews.toolbar.HeartToolbarBtn
import co.solvaza.castandroid.views.customviews.toolbar.HomeToolbarBtn
import co.solvaza.castandroid.views.customviews.toolbar.LeftToolbarBtn
import co.solvaza.castandroid.views.customviews.toolbar.ToolbarButton
import co.solvaza.castandroid.views.customviews.toolbarview.ToolbarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppManager
import unnamed.BillingClientManager
import unnamed.CastConnector
import unnamed.ConnectionObserver
import co.solvaza.library.managers.EventManager
import unnamed.onRxEvent
import unnamed.MiniControllerEvent
import unnamed.MusicListAdapter
import unnamed.QuotaManager
import unnamed.RatingManager
import unnamed.RxEvent
import unnamed.ToolbarDelegate
import unnamed.getColorCompat
import unnamed.isQuotaAvailable
import unnamed.showMessage

@AndroidEntryPoint
class MusicListActivity :
    Hilt_MusicListActivity<ActivityMusicListBinding>(ActivityMusicListBinding::class.java), ToolbarDelegate {

    private val viewModel: MusicListViewModel by viewModels()

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var ratingManager: RatingManager

    @Inject
    lateinit var castManager: CastConnector

    private var toolbarView: ToolbarView? = null

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var quotaManager: QuotaManager

    lateinit var heartButton: HeartToolbarBtn
    lateinit var castButton: CastToolbarBtn

    /**
     * Holds -1 when no row is selected; myClickThrough sets it and clearSelection resets it to -1.
     */
    private var selectedIndex: Int = -1
    /**
     * Assigned only in the mediaItems observer, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var albumList: List<MediaItem>

    private lateinit var adapter: MusicListAdapter

    /**
     * Deselects every item, then selects, refreshes, records and casts only when index is in
     * range. For example, index 5 on a 3-item list deselects everything, but the adapter is not
     * refreshed and nothing is cast.
     */
    private fun MusicListActivity.myClickThrough(
        bv: MusicListAdapter,
        albumList: List<MediaItem>,
        mediaItem: Any,
        index: Int
    ) {
        albumList.forEach {
            it.isSelected = false
        }
        albumList.getOrNull(index)?.let {
            it.isSelected = true
            bv.setItems(albumList)
            selectedIndex = index
            EventManager.post(MusicClickthroughEvent())
            // After the cast to MediaItem, Kotlin smart-casts mediaItem, so mediaFile can be read
            // directly.
            viewModel.cast(this, mediaItem as MediaItem, mediaItem.mediaFile)
        }
    }

    /**
     * Does nothing while selectedIndex is -1, so calls from both onCastReady and the RxEvent
     * listener can overlap.
     */
    private fun clearSelection(activity: MusicListActivity, bv: MusicListAdapter) {
        if (selectedIndex >= 0) {
            activity.albumList[selectedIndex].isSelected = false
            bv.updateItems(albumList.toList())
            // Refreshes only the previously selected row rather than the whole list.
            bv.notifyItemChanged(selectedIndex, false)
            selectedIndex = -1

        }
    }

    override fun onToolbarButtonClick(button: ToolbarButton) {
        // Compares exact runtime classes, so a subclass of one of these buttons matches no branch
        // and is ignored.
        when (button::class.java) {
            LeftToolbarBtn::class.java -> {
                onBackPressed()
            }
            HomeToolbarBtn::class.java -> {
                onBackPressed()
            }
            HeartToolbarBtn::class.java -> {
                EventManager.post(DirectStoreButton())
                openDirectStore()
            }
            CastToolbarBtn::class.java -> {
                showListCastDevices(appManager, ratingManager)
            }
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The banner and the screen-switch interstitial are shown only once SKU loading has
        // finished.
        if (!billingClientManager.isLoadingSku) {
            adsManager.loadBanner(packageName, findViewById(R.id.secondaryLayout))
            adsManager.showInterstitial(this, "screen_switch")

        }
        billingClientManager.isConnectedLiveData.observe(this, ConnectionObserver(this))

        val lBtn =
            LeftToolbarBtn(this, this.getString(R.string.music_title))
        toolbarView = findViewById(R.id.musicListModule)
        toolbarView?.setSingleButton(lBtn)
        toolbarView?.isClickable = true
        toolbarView?.setBackgroundColor(getColorCompat(this, R.color.white))
        toolbarView?.delegate = this
        heartButton = HeartToolbarBtn(this)
        // heartButton is always created, even when it is not added, because the observer at the
        // end of setupView sets its visibility.
        if (!billingClientManager.isLoadingSku) {
            toolbarView?.addItem(heartButton)
        }
        // The starting icon reflects whether a device is already selected; onCastConnectionChanged
        // updates it later.
        val im =
            if (castManager.selectedDevice == null) R.drawable.ic_action_nonsignal else R.drawable.ic_action_signal
        castButton = CastToolbarBtn(this, im)
        toolbarView?.addItem(castButton)
        toolbarView?.addItem(HomeToolbarBtn(this))
        activeCastManager = castManager
        observeCastDevices()

        // The adapter starts empty and is filled when mediaItems emits.
        val list: ArrayList<Any> = ArrayList()
        adapter = MusicListAdapter(
            application, list, billingClientManager.isLoadingSku
        )
        adapter.attachToRecyclerView(viewbinding.musicList)

        // The LiveData observer registered below still receives the latest value, even if
        // playlistFile posts it first.
        viewModel.playlistFile()

        viewModel.mediaItems.observe(this) { albumList ->
            this.albumList = albumList
            adapter.setItems(albumList)
        }

        viewModel.onCastReady = {
            clearSelection(this, adapter)
        }

        // With no device, a message offers the device list. With a device and SKUs loaded, the tap
        // needs quota or opens the store. While SKUs are loading, the tap casts without any quota
        // check.
        adapter.onItemClick = { index, item ->
            if (castManager.selectedDevice == null) {
                showMessage(this, this.getString(R.string.no_divices_found)) {
                    showListCastDevices(appManager, ratingManager)
                }
            } else {
                if (!billingClientManager.isLoadingSku) {
                    if (isQuotaAvailable(quotaManager, "music_cast")) {
                        myClickThrough(adapter, albumList, item, index)
                    } else {
                        EventManager.post(DirectStoreMusicEvent())
                        openDirectStore()
                    }
                } else {
                    myClickThrough(adapter, albumList, item, index)

                }
            }
        }

        // Listener that ignores the event
        this.onRxEvent<RxEvent> {
        }

        // Clears the selected row and hides the mini controller.
        this.onRxEvent<RxEvent> {
            clearSelection(this, adapter)
            showMiniController(false)
        }

        onRxEvent<MiniControllerEvent> {
            showMiniController(true)

        }

        // The mini controller's starting state follows whether media is already playing on the
        // cast manager.
        if (castManager.currentMedia != null) {
            showMiniController(true)
        } else {
            showMiniController(false)
        }

        // Quota is consumed only when SKUs are loaded, the same condition under which the tap
        // checked quota.
        viewModel.castMusicSuccessful = {
            ratingManager.showRating("cast", this, packageName, "")
            if (!billingClientManager.isLoadingSku) {
                quotaManager.consume("music_cast")
                adsManager.showInterstitial(this, "cast_music")
            }
        }

        // A second observer on the same LiveData hides the heart button when the value is true.
        billingClientManager.isConnectedLiveData.observe(this) { isPurchased ->
            heartButton.visibility = if (isPurchased) View.GONE else View.VISIBLE
        }
    }


    /**
     * Keeps the toolbar cast icon in step with the connection state.
     */
    override fun onCastConnectionChanged(isConnected: Boolean) {
        castButton.rightIcon.setImageResource(
            if (isConnected) R.drawable.ic_action_signal else R.drawable.ic_action_nonsignal
        )
    }


    /**
     * Refreshes the cast session every time the screen returns to the foreground.
     */
    override fun onResume() {
        viewModel.castManager.refreshSession()
        super.onResume()
    }
}
