/*
 * The injected managers drive the toolbar, the ads and the cast state, and setupView wires all of
 * it up. Photo data takes this path: queryPhotos runs on an IO thread, AlbumListMapper hands the
 * result to the view model's mediaAlbums, and that LiveData's observer replaces the adapter's
 * data. The cast button's icon is chosen once from the selected device, and
 * onCastConnectionChanged updates it after that. The four lateinit managers must be injected
 * before setupView runs; castButton and adapter are only set inside it.
 */
package co.solvaza.castandroid.views.albumphotolist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import co.solvaza.castandroid.R
import co.solvaza.castandroid.databinding.ActivityAlbumPhotoListBinding
import co.solvaza.castandroid.management.DirectStoreButton
import co.solvaza.castandroid.objects.MediaAlbum
import co.solvaza.castandroid.views.customviews.toolbar.CastToolbarBtn
import co.solvaza.castandroid.views.customviews.toolbar.HeartToolbarBtn
import co.solvaza.castandroid.views.customviews.toolbar.HomeToolbarBtn
import co.solvaza.castandroid.views.customviews.toolbar.LeftToolbarBtn
import co.solvaza.castandroid.views.customviews.toolbar.ToolbarButton
import co.solvaza.castandroid.views.customviews.toolbarview.ToolbarView
import co.solvaza.castandroid.views.photolist.PhotoListActivity
import co.solvaza.library.managers.EventManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import unnamed.AlbumAdapter
import unnamed.AlbumListMapper
import unnamed.AppManager
import unnamed.BillingClientManager
import unnamed.CastConnector
import unnamed.MiniControllerEvent
import unnamed.RatingManager
import unnamed.RxEvent
import unnamed.ToolbarDelegate
import unnamed.onRxEvent
import unnamed.queryPhotos

/**
 * The phone's photos grouped by album, in a three-column grid (as AlbumVideoListActivity shows the
 * videos); tapping an album opens PhotoListActivity for it, which loads that album's photos.
 */
class AlbumPhotoListActivity : Hilt_AlbumPhotoListActivity<ActivityAlbumPhotoListBinding>(ActivityAlbumPhotoListBinding::class.java),
    ToolbarDelegate {
    /**
     * This field and the three below are set by
     * ActivityComponentImpl.injectAlbumPhotoListActivity. Reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClientManager: BillingClientManager
    lateinit var appManager: AppManager
    lateinit var ratingManager: RatingManager
    lateinit var castManager: CastConnector
    /**
     * It is assigned in setupView, so onCastConnectionChanged can only work after setupView has
     * run.
     */
    lateinit var castButton: CastToolbarBtn
    lateinit var adapter: AlbumAdapter

    /**
     * The view model is created on first access, which is when the mapper is built in setupView.
     * It is scoped to this activity's ViewModelStore. It is not among Hilt's keys, so it comes
     * from the default factory.
     */
    val viewModel by lazy { ViewModelProvider(this)[AlbumPhotoListViewModel::class.java] }

    override fun onToolbarButtonClick(button: ToolbarButton) {
        // Dispatch goes by button type, and a button of any other type is ignored.
        when (button) {
            is LeftToolbarBtn, is HomeToolbarBtn -> onBackPressed()
            is HeartToolbarBtn -> {
                // The tap reaches EventManager's subscribers before openDirectStore runs. If
                // DirectStoreButton is an AnalyticsEvent, the tap is also logged.
                EventManager.post(DirectStoreButton())
                openDirectStore(false)
            }
            is CastToolbarBtn -> showListCastDevices(appManager, ratingManager)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // While the billing client is loading products, this screen requests neither the banner
        // nor the interstitial.
        if (!billingClientManager.isLoadingSku) {
            adsManager.loadBanner(packageName, findViewById(R.id.secondaryLayout))
            adsManager.showInterstitial(this, "screen_switch")
        }
        val toolbarView = findViewById<ToolbarView>(R.id.toolbarView)
        // The ?. calls skip every toolbar step when the layout has no toolbarView.
        toolbarView?.setSingleButton(LeftToolbarBtn(this, getString(R.string.album_photo_title)))
        toolbarView?.setDelegate(this)
        // The button is created even for purchasers so that the billing observer below can always
        // set its visibility. It is only added to the toolbar when the app is not purchased.
        val heartButton = HeartToolbarBtn(this)
        if (!appManager.isPurchased) {
            toolbarView?.addItem(heartButton)
        }
        // The starting icon shows whether a device is already selected. Later changes arrive
        // through onCastConnectionChanged.
        castButton = CastToolbarBtn(this, if (castManager.selectedDevice != null) R.drawable.ic_cast_connect_2 else R.drawable.ic_cast_2)
        toolbarView?.addItem(castButton)
        toolbarView?.addItem(HomeToolbarBtn(this))
        // The injected connector is handed to the base class before device observation starts.
        activeCastManager = castManager
        observeCastDevices()

        // The adapter starts empty. isPurchased is read once here, so a later purchase does not
        // change what the adapter was given.
        adapter = AlbumAdapter(this, ArrayList(), appManager.isPurchased)
        // The grid has three columns, scrolls vertically and is not reversed.
        viewbinding.recyclerView.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        viewbinding.recyclerView.adapter = adapter
        // The mapper holds the view model, so query results reach mediaAlbums without passing
        // through the activity.
        val mapper = AlbumListMapper(viewModel)
        // The query and the mapper call both run on a Schedulers.io() thread. The LiveData
        // observer then delivers the albums on the main thread.
        Observable.fromCallable { queryPhotos(application) }
            .subscribeOn(Schedulers.io())
            .subscribe { mapper.invoke(it) }
        // Each emission replaces the whole list. The observer follows this activity's lifecycle,
        // so it only fires while the activity is started.
        viewModel.mediaAlbums.observe(this) { adapter.setData(it) }
        // The item is cast to MediaAlbum, and its name goes in the AlbumName extra, which
        // PhotoListActivity uses to pick the album.
        adapter.onItemClick = { _, item ->
            startActivity(Intent(this, PhotoListActivity::class.java).putExtra("AlbumName", (item as MediaAlbum).name))
        }
        // A connected billing client gives GONE and a disconnected one gives VISIBLE. This only
        // matters when the button was added above.
        billingClientManager.isConnectedLiveData.observe(this) { heartButton.visibility = if (it) View.GONE else View.VISIBLE }
        onRxEvent<RxEvent> { showMiniController(false) }
        onRxEvent<MiniControllerEvent> { showMiniController(true) }
        // At start the mini controller shows only when castManager already has current media.
        showMiniController(castManager.currentMedia != null)
    }

    override fun onCastConnectionChanged(isConnected: Boolean) {
        // This swaps the cast button's right icon between the connected and the idle drawable.
        castButton.rightIcon.setImageResource(if (isConnected) R.drawable.ic_cast_connect_2 else R.drawable.ic_cast_2)
    }
}
