/*
 * Shows a four-column grid of the videos passed in the launching intent and casts the tapped one
 * to the selected device. Casting goes either to a Chromecast remote media client or to a DLNA
 * renderer, and both pull the file from a local HTTP server on port 7979. setupView builds the
 * toolbar, ads, billing observers and event-bus subscriptions, then wires adapter clicks to
 * castMediaItem. selectedPosition is the state shared by castMediaItem and clearSelection and is
 * -1 when nothing is highlighted. The view model's castVideoSuccessful and refreshCallback lambdas
 * are assigned here, so the view model can call back into the activity.
 */
package co.solvaza.castandroid.views.videolist;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.Lazy;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;

import co.solvaza.castandroid.R;
import co.solvaza.castandroid.databinding.ActivityVideoListBinding;
import co.solvaza.castandroid.management.DirectStoreButton;
import co.solvaza.castandroid.management.DirectStoreVideoEvent;
import co.solvaza.castandroid.management.VideoClickthroughEvent;
import co.solvaza.castandroid.management.VideoSuccessfulCastEvent;
import co.solvaza.castandroid.objects.CastDevice;
import co.solvaza.castandroid.objects.CastProtocol;
import co.solvaza.castandroid.objects.MediaItem;
import co.solvaza.castandroid.views.customviews.toolbar.CastToolbarBtn;
import co.solvaza.castandroid.views.customviews.toolbar.HeartToolbarBtn;
import co.solvaza.castandroid.views.customviews.toolbar.HomeToolbarBtn;
import co.solvaza.castandroid.views.customviews.toolbar.LeftToolbarBtn;
import co.solvaza.castandroid.views.customviews.toolbar.ToolbarButton;
import co.solvaza.castandroid.views.customviews.toolbarview.ToolbarView;
import co.solvaza.castandroid.views.main.MainActivity;
import co.solvaza.library.managers.EventManager;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdsManager;
import unnamed.AppManager;
import unnamed.BillingClientManager;
import unnamed.CastConnector;
import unnamed.CastProgressListener;
import unnamed.CastRemoteCallback;
import unnamed.ConnectionHandler;
import unnamed.DateFormatter;
import unnamed.AvTransportPoller;
import unnamed.Function0Handler;
import unnamed.AppUtilsKt;
import unnamed.MediaHttpServer;
import unnamed.MediaItemAdapter;
import unnamed.MiniControllerEvent;
import unnamed.ObserverWrapper;
import unnamed.QuotaManager;
import unnamed.RatingManager;
import unnamed.RxEvent;
import unnamed.ToolbarDelegate;
import unnamed.TrackingMapUtils;
import org.jupnp.android.AndroidUpnpService;
import org.jupnp.model.meta.Device;
import org.jupnp.controlpoint.ControlPoint;

public final class VideoListActivity extends Hilt_VideoListActivity<ActivityVideoListBinding> implements ToolbarDelegate {

    /**
     * Read directly rather than through a getter, so each use repeats the uninitialized-property
     * check itself.
     */
    public QuotaManager quotaManager;

    public BillingClientManager billingClientManager;

    public ToolbarView toolbarView;

    public CastToolbarBtn castButton;

    public HeartToolbarBtn heartButton;

    public CastConnector castManager;

    public AppManager appManager;

    public RatingManager ratingManager;

    /**
     * Produces VideoListViewModel on the first getValue, using the store, factory and extras
     * lambdas, and returns the same instance afterwards.
     */
    public final Lazy viewModelDelegate;

    /**
     * Shown as the left toolbar button's text. setupView fills it from the AlbumName extra.
     */
    public String albumName;

    /**
     * Adapter index of the highlighted video, or -1 for none. castMediaItem sets it and
     * clearSelection resets it to -1.
     */
    public int selectedPosition;

    public static final int DEFAULT_INDEX3 = 0;

    public VideoListActivity() {
        super(ActivityVideoListBinding.class);
        this.viewModelDelegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(VideoListViewModel.class),
                new VideoListActivity$ViewModelStoreProvider(this),
                new VideoListActivity$ViewModelFactoryProvider(this),
                new VideoListActivity$CreationExtrasProvider(null, this)
        );
        this.albumName = "";
        this.selectedPosition = -1;
    }

    public final BillingClientManager getBillingClientManager() {
        BillingClientManager manager = this.billingClientManager;
        if (manager == null) {
            // Kotlin's intrinsic always throws here; the throw null that follows only satisfies
            // the compiler's flow analysis, and the same pattern recurs in the other getters.
            Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
            throw null;
        }

        return manager;
    }

    public final VideoListViewModel getViewModel() {
        // Unchecked cast; the lazy was built for the VideoListViewModel class, so the value has
        // that type.
        return (VideoListViewModel) this.viewModelDelegate.getValue();
    }

    public final CastConnector getCastManager() {
        CastConnector manager = this.castManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("castManager");
            throw null;
        }

        return manager;
    }

    public final RatingManager getRatingManager() {
        RatingManager manager = this.ratingManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratingManager");
            throw null;
        }

        return manager;
    }

    @Override
    public void onToolbarButtonClick(ToolbarButton button) {
        // Matches on the exact runtime class, so a subclass of one of these buttons falls through
        // every branch and the click does nothing.
        Class buttonClass = button.getClass();
        if (Intrinsics.areEqual(buttonClass, LeftToolbarBtn.class)) {
            onBackPressed();
        } else if (Intrinsics.areEqual(buttonClass, HomeToolbarBtn.class)) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing after starting MainActivity removes this list screen from the back stack.
            finish();
        } else if (Intrinsics.areEqual(buttonClass, HeartToolbarBtn.class)) {
            // The store-button event is posted before the store opens.
            EventManager.post(new DirectStoreButton());
            openDirectStore(false);
        } else if (Intrinsics.areEqual(buttonClass, CastToolbarBtn.class)) {
            AppManager appManager = this.appManager;
            if (appManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appManager");
                throw null;
            }
            // The cast button opens the device picker with the app and rating managers.
            showListCastDevices(appManager, getRatingManager());
        }
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        BillingClientManager billingManager = this.getBillingClientManager();
        // When isLoadingSku is false, ads load here; the same flag also gates the heart button and
        // the quota checks further down.
        if (!billingManager.isLoadingSku) {
            AdsManager adsManager = this.getAdsManager();
            String packageName = this.getPackageName();
            LinearLayout adView = (LinearLayout) this.findViewById(R.id.secondaryLayout);
            adsManager.loadBanner(packageName, adView);
            this.getAdsManager().showInterstitial(this, "screen_switch");
        }

        billingManager = this.getBillingClientManager();
        LiveData liveData = billingManager.isConnectedLiveData;
        ConnectionHandler connectionHandler = new ConnectionHandler(this);
        liveData.observe(this, new ObserverWrapper<>(connectionHandler, 2));
        Bundle extras = this.getIntent().getExtras();
        // String.valueOf receives a null String when the extras or the key are missing, so
        // albumName becomes the four-letter text "null" rather than null.
        this.albumName = String.valueOf(extras != null ? extras.getString("AlbumName") : null);
        LeftToolbarBtn leftToolbarBtn = new LeftToolbarBtn((Activity) this, this.albumName);
        // findViewById may return null, which is why every toolbar call below is guarded.
        this.toolbarView = (ToolbarView) this.findViewById(R.id.toolbar);

        ToolbarView toolbar = this.toolbarView;
        if (toolbar != null) {
            toolbar.setSingleButton((ToolbarButton) leftToolbarBtn);
        }

        toolbar = this.toolbarView;
        if (toolbar != null) {
            toolbar.setClickable(true);
        }

        toolbar = this.toolbarView;
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor((Context) this, R.color.toolbar_background));
        }

        toolbar = this.toolbarView;
        if (toolbar != null) {
            toolbar.setDelegate((ToolbarDelegate) this);
        }

        // The heart is always created, even when it is not added to the toolbar, so
        // PurchaseObserver can always dereference it.
        this.heartButton = new HeartToolbarBtn((Activity) this);
        BillingClientManager billing = this.getBillingClientManager();
        if (!billing.isLoadingSku) {
            toolbar = this.toolbarView;
            if (toolbar != null) {
                HeartToolbarBtn heart = this.heartButton;
                if (heart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("heartButton");
                    throw null;
                }

                toolbar.addItem((ToolbarButton) heart);
            }
        }

        // icon shows whether a device is already selected
        CastToolbarBtn castButton = this.castButton = new CastToolbarBtn((Activity) this,
                this.getCastManager().selectedDevice == null ? R.drawable.ic_device_off : R.drawable.ic_device);
        toolbar = this.toolbarView;
        if (toolbar != null) {
            toolbar.addItem(castButton);
        }

        HomeToolbarBtn homeToolbarBtn = new HomeToolbarBtn((Activity) this);
        toolbar = this.toolbarView;
        if (toolbar != null) {
            toolbar.addItem((ToolbarButton) homeToolbarBtn);
        }

        // castButton is already assigned at this point, which onCastConnectionChanged needs when
        // it updates the icon.
        this.setActiveCastManager(this.getCastManager());
        this.observeCastDevices();

        // A missing "ListVideo" extra falls back to CollectionsKt.emptyList(), so the adapter is never given null.
        List parcelableList = extras != null ? extras.getParcelableArrayList("ListVideo") : null;
        if (parcelableList == null) {
            parcelableList = CollectionsKt.emptyList();
        }
        // toMutableList copies the list but not the items, so the adapter and videoItems share the
        // same MediaItem objects and their selection flags.
        final MediaItemAdapter adapter = new MediaItemAdapter((Activity) this, CollectionsKt.toMutableList(parcelableList));
        // Four spans, vertical orientation (1), not reversed.
        this.getViewbinding().videoList.setLayoutManager(new GridLayoutManager((Context) this, 4, 1, false));
        this.getViewbinding().videoList.setAdapter(adapter);
        final List videoItems = parcelableList;

        // Receives the adapter position and the tapped item. With no selected device it shows a
        // message. Otherwise it casts, except that when isLoadingSku is false and the video_cast
        // quota is used up it posts a store event and opens the store instead.
        final class ItemClickHandler extends Lambda implements Function2 {

            @Override
            public Object invoke(Object position, Object clickedItem) {
                int itemPosition = ((Number) position).intValue();
                MediaItem item = (MediaItem) clickedItem;
                if (VideoListActivity.this.getCastManager().selectedDevice == null) {
                    Activity activity = (Activity) VideoListActivity.this;
                    String message = activity.getString(R.string.no_divices_found);
                    DateFormatter.showMessage(activity, message, new Function0Handler(VideoListActivity.this));
                } else {
                    BillingClientManager billing = VideoListActivity.this.getBillingClientManager();
                    if (!billing.isLoadingSku) {
                        QuotaManager quota = VideoListActivity.this.quotaManager;
                        if (quota == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("quotaManager");
                            throw null;
                        }

                        if (quota.isQuotaAvailable("video_cast")) {
                            VideoListActivity.castMediaItem(VideoListActivity.this, videoItems, adapter, item, itemPosition);
                        } else {
                            EventManager.post(new DirectStoreVideoEvent());
                            VideoListActivity.this.openDirectStore(false);
                        }
                    } else {
                        // When isLoadingSku is true, no quota is checked and the item casts
                        // directly.
                        VideoListActivity.castMediaItem(VideoListActivity.this, videoItems, adapter, item, itemPosition);
                    }
                }

                return Unit.INSTANCE;
            }

            public ItemClickHandler() {
                // Arity 2 matches the position and item that the adapter passes in.
                super(2);
            }
        }
        // Invoked through the view model's castVideoSuccessful. It requests a rating prompt and
        // then, only when isLoadingSku is false, consumes video_cast quota and shows the
        // cast_video interstitial.
        final class CastAction extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                RatingManager rating = VideoListActivity.this.getRatingManager();
                Activity activity = (Activity) VideoListActivity.this;
                String packageName = activity.getPackageName();
                rating.showRating("cast", activity, packageName, "");
                BillingClientManager billing = VideoListActivity.this.getBillingClientManager();
                if (!billing.isLoadingSku) {
                    QuotaManager quota = VideoListActivity.this.quotaManager;
                    if (quota == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("quotaManager");
                        throw null;
                    }

                    quota.consume("video_cast");
                    VideoListActivity.this.getAdsManager().showInterstitial(VideoListActivity.this, "cast_video");
                }

                return Unit.INSTANCE;
            }

            public CastAction() {
                super(0);
            }
        }

        // The click handler, the success callback and the clear callback all capture the same
        // adapter and videoItems, so they act on one shared selection.
        adapter.onItemClickListener = new ItemClickHandler();
        VideoListViewModel model = this.getViewModel();
        CastAction castAction = new CastAction();
        model.castVideoSuccessful = castAction;
        final class ClearAction extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                // Works on a fresh copy of videoItems that holds the same items, so the adapter
                // gets a new list object.
                VideoListActivity.clearSelection(VideoListActivity.this, adapter, new ArrayList<>(videoItems));
                return Unit.INSTANCE;
            }

            public ClearAction() {
                super(0);
            }
        }
        ClearAction clearAction = new ClearAction();
        model.refreshCallback = clearAction;

        EventManager eventManager = EventManager.INSTANCE;
        // Creates the disposable bag for this screen's tracking id only if none exists yet. If the
        // lookup below still returns null, the subscription is skipped.
        if (eventManager.getTracking().get(this.getTrackingId()) == null) {
            TrackingMapUtils.registerTrackingKey(eventManager.getTracking(), this.getTrackingId());
        }
        AppUtilsKt.logMessage(new StringBuilder("Rxbus, New event listener: ").append(this.getTrackingId()).toString());
        CompositeDisposable eventDisposables = (CompositeDisposable) eventManager.getTracking().get(this.getTrackingId());
        final class RxEventHandler extends Lambda implements Function1 {

            @Override
            public Object invoke(Object event) {
                VideoListActivity.clearSelection(VideoListActivity.this, adapter, new ArrayList<>(videoItems));
                VideoListActivity.this.showMiniController(false);
                return Unit.INSTANCE;
            }

            public RxEventHandler() {
                super(1);
            }
        }
        if (eventDisposables != null) {
            // Delivered on the main thread because the handler changes the adapter and the views.
            eventDisposables.add(eventManager.getPublisher().ofType(RxEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe((new RxEventHandler())::invoke));
        }

        // Repeats the check above, so registerTrackingKey runs here only if the first registration
        // left no value for the key.
        if (eventManager.getTracking().get(this.getTrackingId()) == null) {
            TrackingMapUtils.registerTrackingKey(eventManager.getTracking(), this.getTrackingId());
        }
        AppUtilsKt.logMessage(new StringBuilder("Rxbus, New event listener: ").append(this.getTrackingId()).toString());
        CompositeDisposable controllerDisposables = (CompositeDisposable) eventManager.getTracking().get(this.getTrackingId());
        final class RxAdHandler extends Lambda implements Function1 {

            @Override
            public Object invoke(Object event) {
                VideoListActivity.this.showMiniController(true);
                return Unit.INSTANCE;
            }

            public RxAdHandler() {
                super(1);
            }
        }
        if (controllerDisposables != null) {
            // A MiniControllerEvent shows the controller, while an RxEvent hides it and clears the
            // selection.
            controllerDisposables.add(eventManager.getPublisher().ofType(MiniControllerEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe((new RxAdHandler())::invoke));
        }

        // The mini controller starts visible only when the connector already has current media.
        if (this.getCastManager().currentMedia != null) {
            this.showMiniController(true);
        } else {
            this.showMiniController(false);
        }

        billingManager = this.getBillingClientManager();
        liveData = billingManager.isConnectedLiveData;
        final class PurchaseObserver extends Lambda implements Function1 {

            @Override
            public Object invoke(Object value) {
                Boolean isPurchased = (Boolean) value;
                // heartButton was assigned in setupView before this observer was registered, so
                // this check does not throw in that flow.
                View heart = VideoListActivity.this.heartButton;
                if (heart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("heartButton");
                    throw null;
                }

                // True hides the heart. False shows it.
                heart.setVisibility(isPurchased ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            }

            public PurchaseObserver() {
                super(1);
            }
        }
        PurchaseObserver purchaseObserver = new PurchaseObserver();
        // Registered on the same LiveData as the ConnectionHandler above, so both react to each
        // change.
        liveData.observe(this, new ObserverWrapper<>(purchaseObserver, 1));
    }

    @Override
    public void onCastConnectionChanged(boolean adsEnable) {
        ToolbarButton button = this.castButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("castButton");
            throw null;
        }

        // True selects ic_device and false selects ic_device_off, the same mapping setupView used
        // for the initial icon.
        button.getRightIcon().setImageResource(adsEnable ? R.drawable.ic_device : R.drawable.ic_device_off);
    }

    @Override
    public void onResume() {
        // The cast session is refreshed before the base class resumes.
        this.getViewModel().castManager.refreshSession();
        super.onResume();
    }

    /**
     * Clears the highlight on the item at selectedPosition in the given list, gives that list to
     * the adapter and redraws only that row. For example, selectedPosition 3 unselects item 3,
     * notifies row 3 and resets to -1. When selectedPosition is already negative, nothing happens.
     */
    public static final void clearSelection(VideoListActivity activity, MediaItemAdapter adapter, ArrayList videoItems) {
        int position = activity.selectedPosition;
        if (position >= 0) {
            ((MediaItem) videoItems.get(position)).setSelected(false);
            adapter.setItems(videoItems);
            // Uses selectedPosition before the next line resets it, so these two lines must stay
            // in this order.
            adapter.notifyItemChanged(activity.selectedPosition, Boolean.FALSE);
            activity.selectedPosition = -1;
        }
    }

    /**
     * Marks the tapped item as selected and every other item as unselected, redraws the new and
     * old rows, stores the position, then casts the file according to the device type. Any
     * throwable, checked ones included, is rethrown unchanged through sneakyThrow.
     */
    public static final void castMediaItem(VideoListActivity activity, List items, MediaItemAdapter adapter, MediaItem item, int position) {
        try {
            ArrayList updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (MediaItem mediaItem : (List<MediaItem>) items) {
                // areEqual uses equals, so any item equal to the tapped one is also marked
                // selected.
                mediaItem.setSelected(Intrinsics.areEqual(mediaItem, item));
                updatedItems.add(mediaItem);
            }
            adapter.setItems(new ArrayList<>(items));
            Boolean noPayload = Boolean.FALSE;
            // Both the new and the previous rows are redrawn. For example, moving from 2 to 5
            // notifies 5, then 2, and selectedPosition becomes 5.
            adapter.notifyItemChanged(position, noPayload);
            int previousPosition = activity.selectedPosition;
            if (previousPosition >= 0) {
                adapter.notifyItemChanged(previousPosition, noPayload);
            }
            activity.selectedPosition = position;
            EventManager.post(new VideoClickthroughEvent());
            VideoListViewModel model = activity.getViewModel();
            File mediaFile = item.getMediaFile();
            CastDevice currentDevice = model.castManager.selectedDevice;
            Long duration = null;
            CastProtocol deviceType;
            if (currentDevice != null) {
                deviceType = currentDevice.getDeviceType();
            } else {
                deviceType = null;
            }
            // A device type other than CHROMECAST or DLNA, null included, takes neither branch, so
            // nothing is cast even though the selection and clickthrough event above already
            // happened.
            if (deviceType != CastProtocol.CHROMECAST) {
                if (deviceType == CastProtocol.DLNA) {
                    // the file is served by the local HTTP server and the renderer pulls it from there
                    MediaHttpServer server = model.httpServer;
                    server.setAudioFile(mediaFile);
                    // The server is started only once; later casts just set a new file on the
                    // running server.
                    if (!server.isAlive()) {
                        server.start();
                    }
                    String encodedName = URLEncoder.encode(mediaFile.getName(), "utf-8");
                    String url = new StringBuilder("http://").append(DateFormatter.getIpAddress(server.application))
                            .append(":7979/audio").append(encodedName).toString();
                    // An exception here ends the DLNA attempt quietly. The success event and
                    // castVideoSuccessful run only when nothing before them throws.
                    try {
                        CastDevice device = model.castManager.selectedDevice;
                        if (device != null) {
                            Object upnpDevice = device.getDevice();
                            if (upnpDevice != null) {
                                AndroidUpnpService upnpService = model.upnpManager.getUpnpService();
                                if (upnpService != null) {
                                    ControlPoint controlPoint = upnpService.getControlPoint();
                                    if (controlPoint != null) {
                                        // A new poller replaces castListener only when the device,
                                        // the UPnP service and the control point all exist.
                                        // Otherwise any earlier castListener is used for this
                                        // cast.
                                        model.castManager.castListener = new AvTransportPoller((Device) upnpDevice, controlPoint);
                                    }
                                }
                            }
                        }
                        CastConnector castManager = model.castManager;
                        // currentMedia is what setupView checks to decide whether the mini
                        // controller starts visible.
                        castManager.currentMedia = item;
                        AvTransportPoller controller = castManager.castListener;
                        if (controller != null) {
                            controller.sendTrackMetadata(url);
                        }
                        EventManager.post(new VideoSuccessfulCastEvent());
                        Function0<Unit> callback = model.castVideoSuccessful;
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("castVideoSuccessful");
                            throw null;
                        }
                        // castVideoSuccessful must be set before a DLNA cast, which setupView does
                        // by assigning CastAction.
                        callback.invoke();
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
            } else {
                MediaHttpServer server = model.httpServer;
                server.setAudioFile(mediaFile);
                if (!server.isAlive()) {
                    server.start();
                }
                String encodedName = URLEncoder.encode(mediaFile.getName(), "utf-8");
                String url = new StringBuilder("http://").append(DateFormatter.getIpAddress(server.application))
                        .append(":7979/audio").append(encodedName).toString();
                // Without a connected session nothing is loaded, although the server has already
                // been given the file.
                if (model.castManager.isConnected()) {
                    CastSession session = model.castManager.castSession;
                    if (session != null) {
                        RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
                        if (remoteMediaClient != null) {
                            // The progress listener fires every 200 milliseconds.
                            remoteMediaClient.addProgressListener(new CastProgressListener(model), 200L);
                            remoteMediaClient.registerCallback(new CastRemoteCallback(activity, remoteMediaClient, model));
                            MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder();
                            // Type 1 is the Cast movie media type.
                            MediaMetadata metadata = new MediaMetadata(1);
                            metadata.putString("com.google.android.gms.cast.metadata.TITLE", item.getName());
                            metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", "Casting...");
                            // Kind 1 requests a mini-size thumbnail. The call may return null, and
                            // then no thumbnail file is written.
                            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(item.getPath(), 1);
                            File thumbnailFile;
                            if (bitmap != null) {
                                Context context = model.application;
                                thumbnailFile = null;
                                try {
                                    File outputDir = new File(context != null ? context.getExternalFilesDir(null) : null, "outputs");
                                    outputDir.mkdir();
                                    thumbnailFile = File.createTempFile("thumbnail", ".png", outputDir);
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    // PNG is lossless, so the quality argument of 0 is ignored.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, bytes);
                                    byte[] data = bytes.toByteArray();
                                    FileOutputStream output = new FileOutputStream(thumbnailFile);
                                    output.write(data);
                                    output.flush();
                                    output.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                thumbnailFile = null;
                            }
                            if (thumbnailFile != null) {
                                // Replaced only when a thumbnail file was created, so otherwise
                                // the server keeps its previous picture.
                                model.httpServer.pictureFile = thumbnailFile;
                            }
                            // the thumbnail is served on the "picture" route of the same server
                            metadata.addImage(new WebImage(Uri.parse(StringsKt.replace(url, "audio", "picture", false))));
                            Application application = model.application;
                            Uri uri = Uri.parse(url);
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            long streamDuration;
                            try {
                                try {
                                    // Reads the duration back over HTTP from the local server
                                    // itself. Key 9 is the duration key, in milliseconds.
                                    retriever.setDataSource(application, uri);
                                    String durationText = retriever.extractMetadata(9);
                                    if (durationText != null) {
                                        duration = Long.parseLong(durationText);
                                    }
                                    if (duration != null) {
                                        streamDuration = duration;
                                    } else {
                                        // A missing or unparsable duration becomes 0, as it does
                                        // in the catch below.
                                        streamDuration = 0L;
                                    }
                                } catch (Exception e) {
                                    AppUtilsKt.logException(e);
                                    streamDuration = 0L;
                                }
                            } finally {
                                // The retriever is released in finally, so it is freed on both
                                // success and failure.
                                retriever.release();
                            }
                            // Stream type 1 is buffered, and the duration comes from the lookup
                            // above.
                            MediaInfo info = new MediaInfo.Builder(url).setStreamType(1).setContentType("videos/mp4")
                                    .setMetadata(metadata).setStreamDuration(streamDuration).build();
                            // Playback starts automatically from position 0.
                            remoteMediaClient.load(builder.setMediaInfo(info).setAutoplay(Boolean.TRUE)
                                    .setCurrentTime(0L).build());
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows unchanged, so URLEncoder.encode's checked UnsupportedEncodingException can
            // escape without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
