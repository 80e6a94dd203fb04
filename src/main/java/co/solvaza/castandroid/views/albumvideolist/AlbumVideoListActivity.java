/*
 * Shows a list of MediaAlbum items as a three-column grid and opens VideoListActivity for the
 * tapped album, under a toolbar with back, cast, home and, for users who have not purchased, heart
 * buttons. setupView builds the toolbar, ads, adapter and view model wiring, and starts an
 * Observable pipeline whose consumer gets the view model whose albumList LiveData feeds the
 * adapter. Toolbar clicks arrive through onToolbarButtonClick because the activity is the
 * toolbar's delegate. onResume refreshes the heart button and cast icon, and
 * registerRxEventListener ties the mini controller to the active cast connector and to RxEvent
 * events from EventManager.
 */
package co.solvaza.castandroid.views.albumvideolist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.R;
import co.solvaza.castandroid.base.BaseActivity;
import co.solvaza.castandroid.databinding.ActivityAlbumVideoListBinding;
import co.solvaza.castandroid.management.DirectStoreButton;
import co.solvaza.castandroid.objects.MediaAlbum;
import co.solvaza.castandroid.views.customviews.toolbar.CastToolbarBtn;
import co.solvaza.castandroid.views.customviews.toolbar.HeartToolbarBtn;
import co.solvaza.castandroid.views.customviews.toolbar.HomeToolbarBtn;
import co.solvaza.castandroid.views.customviews.toolbar.LeftToolbarBtn;
import co.solvaza.castandroid.views.customviews.toolbar.ToolbarButton;
import co.solvaza.castandroid.views.customviews.toolbarview.ToolbarView;
import co.solvaza.castandroid.views.videolist.VideoListActivity;
import co.solvaza.library.managers.EventManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdsManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppManager;
import unnamed.BillingClientManager;
import unnamed.CastConnector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.RatingManager;
import kotlin.jvm.internal.Reflection;
import unnamed.RxEvent;
import unnamed.ToolbarDelegate;
import unnamed.TrackingMapUtils;
import kotlin.Unit;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.ActivityCallback;
import unnamed.AlbumAdapter;
import unnamed.AlbumListConsumer;
import unnamed.AlbumListLoader;
import unnamed.AlbumMapper;
import unnamed.AppUtilsKt;
import unnamed.ObserverWrapper;

public final class AlbumVideoListActivity extends Hilt_AlbumVideoListActivity<ActivityAlbumVideoListBinding>
        implements ToolbarDelegate {

    public static final int DEFAULT_INDEX2 = 0;
    /**
     * Created in setupView even when it is not added to the toolbar, so the visibility observer
     * and onResume always have a reference to it.
     */
    public HeartToolbarBtn heartButton;
    public BillingClientManager billingClientManager;
    public AppManager appManager;
    public RatingManager ratingManager;
    /**
     * Looked up by id in setupView and may stay null; each use checks for null first.
     */
    public ToolbarView toolbarView;
    public LeftToolbarBtn backButton;
    /**
     * Assigned in setupView; onResume and onCastConnectionChanged use it without a check, so they
     * rely on setupView having run.
     */
    public CastToolbarBtn castButton;
    /**
     * Builds the view model on the first getValue and returns the same instance afterwards, using
     * the activity's store, its Hilt-wrapped factory and its default creation extras.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AlbumVideoListViewModel.class),
            new AlbumVideoListActivity$ViewModelStoreProvider(this),
            new AlbumVideoListActivity$DefaultViewModelFactoryProvider(this),
            new AlbumVideoListActivity$CreationExtrasProvider(null, this));
    public AlbumAdapter adapter;
    public CastConnector castManager;
    /**
     * True until the first onResume, which only clears it, so the purchase check there runs from
     * the second resume on.
     */
    public boolean firstResume = true;

    public AlbumVideoListActivity() {
        super(ActivityAlbumVideoListBinding.class);
    }

    @Override
    public void onToolbarButtonClick(ToolbarButton button) {
        // Matches the exact runtime class, so a subclass of these buttons falls through and any
        // other button does nothing; back and home both act as back presses, and the heart posts a
        // DirectStoreButton event before opening the store.
        Class<?> buttonClass = button.getClass();
        if (buttonClass == LeftToolbarBtn.class) {
            this.onBackPressed();
        } else if (buttonClass == HomeToolbarBtn.class) {
            this.onBackPressed();
        } else if (buttonClass == HeartToolbarBtn.class) {
            EventManager.post(new DirectStoreButton());
            openDirectStore(false);
        } else if (buttonClass == CastToolbarBtn.class) {
            showListCastDevices(getAppManager(), ratingManager);
        }
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        // Ads load only while the billing manager is not loading SKUs; the banner goes into the
        // secondaryLayout container and an interstitial is requested with the screen_switch tag.
        if (!getBillingClientManager().isLoadingSku) {
            getAdsManager().loadBanner(getPackageName(), (ViewGroup) findViewById(R.id.secondaryLayout));
            getAdsManager().showInterstitial(this, "screen_switch");
        }
        getBillingClientManager().isConnectedLiveData
                .observe(this, new ObserverWrapper(new ActivityCallback(this), 0));
        String title = this.getString(R.string.album_video_title);
        Intrinsics.checkNotNullExpressionValue(title, "this.getString(R.string.album_video_title)");
        // The back button carries the screen title and becomes the toolbar's single button; the
        // other items are added after it.
        backButton = new LeftToolbarBtn(this, title);
        toolbarView = this.findViewById(R.id.toolbarView);
        if (toolbarView != null) {
            toolbarView.setSingleButton(backButton);
        }

        if (toolbarView != null) {
            toolbarView.setClickable(true);
        }

        if (toolbarView != null) {
            toolbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_dark));
        }

        if (toolbarView != null) {
            toolbarView.setDelegate(this);
        }

        heartButton = new HeartToolbarBtn(this);
        // The heart goes into the toolbar only when nothing is purchased; a later purchase is
        // handled by the visibility observer and by onResume.
        if (!getAppManager().isPurchased()) {
            if (toolbarView != null) {
                toolbarView.addItem(heartButton);
            }
        }
        // Picks the connected icon when the cast manager already has a selected device, otherwise
        // the plain one; onCastConnectionChanged and onResume switch between the same two
        // drawables later.
        int toolbarResId = R.drawable.ic_cast_2;
        if (getCastManager().selectedDevice != null) {
            toolbarResId = R.drawable.ic_cast_connect_2;
        }
        this.castButton = new CastToolbarBtn(this, toolbarResId);
        if (toolbarView != null) {
            toolbarView.addItem(castButton);
        }

        HomeToolbarBtn homeButton = new HomeToolbarBtn(this);
        if (toolbarView != null) {
            toolbarView.addItem(homeButton);
        }

        // registerRxEventListener later reads this manager back through getActiveCastManager.
        setActiveCastManager(getCastManager());
        observeCastDevices();
        // The adapter starts empty and gets its data from the albumList observer; the purchase
        // flag is read only once, here.
        ArrayList<Object> itemList = new ArrayList<Object>();
        this.adapter = new AlbumAdapter(this, itemList, this.getAppManager().isPurchased());
        // Three spans, vertical orientation (1), not reversed; with 7 albums the grid shows rows
        // of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, 1, false);
        getViewbinding().recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView albumRecycleView = getViewbinding().recyclerView;
        AlbumAdapter adapter = this.adapter;
        if (adapter != null) {
            albumRecycleView.setAdapter(adapter);

            // The loader and the consumer share this view model instance. With no scheduler set,
            // fromCallable runs the loader synchronously on the calling thread during subscribe,
            // and AlbumMapper converts its result before AlbumListConsumer receives it.
            AlbumVideoListViewModel albumViewModel = (AlbumVideoListViewModel) viewModel.getValue();
            AlbumListLoader albumListLoader = new AlbumListLoader(albumViewModel);
            Observable.fromCallable(albumListLoader).map(AlbumMapper.INSTANCE)
                    .subscribe(new AlbumListConsumer(albumViewModel));

            ((AlbumVideoListViewModel) viewModel.getValue()).albumList.observe(this, new ObserverWrapper(new Function1<List<MediaAlbum>, Unit>() {
                @Override
                public Unit invoke(List<MediaAlbum> albumList) {
                    // Each albumList value goes to adapter.setData; the observer is bound to the
                    // lifecycle, so a value set while the activity is stopped arrives on the next
                    // start.
                    AlbumAdapter adapter = AlbumVideoListActivity.this.adapter;
                    if (adapter != null) {
                        Intrinsics.checkNotNullExpressionValue(albumList, "albumList");
                        adapter.setData(albumList);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    return Unit.INSTANCE;
                }
            }, 0));

            // A tap starts VideoListActivity with the album's name under AlbumName and its media
            // list under ListVideo; the item must be a MediaAlbum, or the cast throws
            // ClassCastException.
            adapter.onItemClick = new Function2<Integer, Object, Unit>() {
                @Override
                public Unit invoke(Integer index, Object item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    Intent intent = new Intent(AlbumVideoListActivity.this, VideoListActivity.class);
                    Bundle bundle = new Bundle();
                    MediaAlbum album = (MediaAlbum) item;
                    bundle.putString("AlbumName", album.getName());
                    bundle.putParcelableArrayList("ListVideo", album.getMediaList());
                    intent.putExtras(bundle);
                    AlbumVideoListActivity.this.startActivity(intent);
                    return Unit.INSTANCE;
                }
            };

            // Called here as well as in onResume, so the mini controller state is set as soon as
            // the view is built.
            this.registerRxEventListener();
            // Like the observe call above, this observer is bound to the activity lifecycle.
            // A true value hides the heart button, false shows it.
            this.getBillingClientManager().isConnectedLiveData
                    .observe(this, new ObserverWrapper(new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean isPurchase) {
                            heartButton.setVisibility(isPurchase ? View.GONE : View.VISIBLE);
                            return Unit.INSTANCE;
                        }
                    }, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Swaps the cast icon between the connected and plain drawables.
     */
    @Override
    public void onCastConnectionChanged(boolean isShow) {
        castButton.getRightIcon().setImageResource(isShow ? R.drawable.ic_cast_connect_2 : R.drawable.ic_cast_2);
    }

    /**
     * Returns the field, or throws UninitializedPropertyAccessException naming appManager if it
     * was never assigned; the trailing throw null is never reached.
     */
    public final AppManager getAppManager() {
        AppManager appManager = this.appManager;
        if (appManager != null) {
            return appManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appManager");
            throw null;
        }
    }

    /**
     * Unregisters this activity from EventManager before the framework pause; onResume registers
     * the Rx listener again.
     */
    @Override
    public void onPause() {
        EventManager.INSTANCE.unRegister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar was just built in setupViews on the first resume
        if (firstResume) {
            firstResume = false;
        } else {
            // From the second resume on, a purchase made while away takes the heart button out of
            // the toolbar's views list and out of the right container that displays it.
            if (this.getAppManager().isPurchased()) {
                ToolbarView toolbar = this.toolbarView;
                if (toolbar != null) {
                    toolbar.views.remove(this.heartButton);
                    LinearLayout rightContainer = toolbar.rightContainer;
                    if (rightContainer != null) {
                        rightContainer.removeView(this.heartButton);
                    }
                }
            }
        }
        // Re-registers after onPause, and resets the cast icon because the selected device may
        // have changed while paused.
        this.registerRxEventListener();
        castButton.getRightIcon().setImageResource(this.getCastManager().selectedDevice != null ? R.drawable.ic_cast_connect_2 : R.drawable.ic_cast_2);
    }

    /**
     * Same unassigned-field guard as getAppManager, for billingClientManager.
     */
    public final BillingClientManager getBillingClientManager() {
        BillingClientManager billingClientManager = this.billingClientManager;
        if (billingClientManager != null) {
            return billingClientManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
            throw null;
        }
    }

    /**
     * Same unassigned-field guard as getAppManager, for castManager.
     */
    public final CastConnector getCastManager() {
        CastConnector castManager = this.castManager;
        if (castManager != null) {
            return castManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("castManager");
            throw null;
        }
    }

    public final void registerRxEventListener() {
        CastConnector castState = getActiveCastManager();
        // The mini controller shows only while the active connector has current media; with no
        // active connector, or no media, it is hidden.
        if ((castState != null ? castState.currentMedia : null) != null) {
            this.showMiniController(true);
            EventManager eventManager = EventManager.INSTANCE;
            // A tracking key for this screen's id is registered only when the map has none, so
            // repeated calls reuse the existing CompositeDisposable instead of replacing it.
            if (eventManager.getTracking().get(getTrackingId()) == null) {
                TrackingMapUtils.registerTrackingKey(eventManager.getTracking(), getTrackingId());
            }

            StringBuilder sb = new StringBuilder();
            sb.append("Rxbus, New event listener: ");
            sb.append(getTrackingId());
            AppUtilsKt.logMessage(sb.toString());
            CompositeDisposable eventObserverKey = eventManager.getTracking().get(getTrackingId());
            // If there is still no disposable after registration, nothing subscribes and the mini
            // controller stays shown.
            if (eventObserverKey != null) {
                // Hides the mini controller again once the event arrives
                Function1<RxEvent, Unit> onEvent = new Function1<RxEvent, Unit>() {
                    @Override
                    public Unit invoke(RxEvent eventInstance) {
                        showMiniController(false);
                        return Unit.INSTANCE;
                    }
                };
                // Only RxEvent instances from the shared publisher pass, delivered on the Android
                // main thread; the subscription is kept in this id's tracking disposable.
                eventObserverKey.add(eventManager.getPublisher()
                        .ofType(RxEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onEvent::invoke));
            }
        } else {
            this.showMiniController(false);
        }
    }

}
