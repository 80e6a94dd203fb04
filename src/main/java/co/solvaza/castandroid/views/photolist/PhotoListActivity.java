/*
 * Shows an album's photos in a four-column grid and casts the tapped photo to the selected device.
 * setupView builds the toolbar, the ads and billing observers, and the album loading, then
 * installs a click handler that checks for a device and quota before calling castPhotoItem.
 * castPhotoItem marks the selection, writes a small PNG copy of the photo, points the view model's
 * HTTP server at it, and sends the resulting URL over Chromecast or DLNA. After a DLNA cast it
 * calls the view model's onCastSuccessful, which setupView installs. selectedIndex is the shared
 * record of the highlighted cell, and event-bus handlers reset it to -1.
 */
package co.solvaza.castandroid.views.photolist;

import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;

import co.solvaza.castandroid.R;
import co.solvaza.castandroid.databinding.ActivityPhotoListBinding;
import co.solvaza.castandroid.management.DirectStoreButton;
import co.solvaza.castandroid.management.DirectStorePhotoEvent;
import co.solvaza.castandroid.management.PhotoClickthroughEvent;
import co.solvaza.castandroid.management.PhotoSuccessfulCastEvent;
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
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AdsManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppManager;
import unnamed.AppUtilsKt;
import unnamed.AvTransportPoller;
import unnamed.AlbumLoader;
import unnamed.BillingClientManager;
import unnamed.CastConnector;
import kotlin.collections.CollectionsKt;
import unnamed.ConnectionChangeHandler;
import unnamed.ObserverWrapper;
import org.jupnp.android.AndroidUpnpService;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.meta.Device;
import unnamed.DateFormatter;
import unnamed.DeviceListChangeEvent;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.FunctionWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import io.reactivex.Observable;
import unnamed.MediaItemMapper;
import unnamed.MediaItemsObserver;
import unnamed.MediaListHolder;
import unnamed.MediaHttpServer;
import unnamed.PhotoAdapter;
import unnamed.QuotaManager;
import unnamed.RatingManager;
import kotlin.jvm.internal.Reflection;
import unnamed.RemoteMediaCallback;
import unnamed.RxEvent;
import unnamed.TrackingMapUtils;
import unnamed.ToolbarDelegate;
import kotlin.Unit;

public final class PhotoListActivity extends Hilt_PhotoListActivity<ActivityPhotoListBinding> implements ToolbarDelegate {
    public BillingClientManager billingClientManager;
    public CastToolbarBtn castButton;
    public CastConnector castManager;
    public HeartToolbarBtn heartButton;
    public RatingManager ratingManager;
    public QuotaManager quotaManager;
    /**
     * Stays empty until setupView reads it from the launching intent.
     */
    public String albumName = "";
    /**
     * Adapter position of the highlighted photo, used to redraw the old cell when the selection
     * moves. -1 means nothing is selected, and the field starts at 0.
     */
    public int selectedIndex;
    /**
     * Created on the first getValue call through getViewModel. The store, factory and extras
     * suppliers all read from this activity, so the view model lives in this activity's own
     * ViewModelStore.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PhotoListViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));
    public AppManager appManager;
    public ToolbarView toolbarView;
    public static final int defaultIndex = 0;

    /**
     * Called by the grid click handler with the list currently in mediaHolder. Any failure while
     * decoding or writing the PNG means nothing is cast, but a failure to start the HTTP server
     * propagates unchecked.
     */
    public static final void castPhotoItem(PhotoListActivity photoListActivity, List<MediaItem> list, PhotoAdapter adapter, MediaItem item, int position) {
        ArrayList markedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (MediaItem mediaItem : list) {
            // Each item's selected flag becomes whether it equals the tapped item, so only the
            // tapped photo ends up highlighted.
            mediaItem.setSelected(Intrinsics.areEqual(mediaItem, item));
            markedItems.add(mediaItem);
        }
        adapter.setItems(list);
        // Redraws the new cell here and the previously selected cell below. The FALSE payload lets
        // the adapter rebind the cell partially.
        adapter.notifyItemChanged(position, Boolean.FALSE);
        int previousIndex = photoListActivity.selectedIndex;
        // This is skipped when selectedIndex is -1, the value ThumbnailRefreshHandler sets after
        // it clears a selection.
        if (previousIndex >= 0) {
            adapter.notifyItemChanged(previousIndex, Boolean.FALSE);
        }
        photoListActivity.selectedIndex = position;
        EventManager.post(new PhotoClickthroughEvent());
        final File file = item.getMediaFile();
        Intrinsics.checkNotNullParameter(file, "file");
        File pngFile = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the image size into outWidth and outHeight; no bitmap is
            // allocated.
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;
            FileInputStream fileInputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(fileInputStream, null, options);
            fileInputStream.close();
            int sampleSize = 1;
            // The sample size doubles while one more halving still leaves both sides at 75 pixels
            // or more. Example: a 4000x3000 photo passes at sample sizes 1, 2, 4, 8 and 16 (125
            // and 93 at 16). It stops at 32 because 4000/32/2 is 62, so the photo is decoded at
            // roughly 125 by 93.
            while (options.outWidth / sampleSize / 2 >= 75 && options.outHeight / sampleSize / 2 >= 75) {
                sampleSize *= 2;
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            FileInputStream fileInputStream2 = new FileInputStream(file);
            Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(fileInputStream2, null, decodeOptions);
            fileInputStream2.close();
            if (bitmapDecodeStream != null) {
                String fileName = file.getName();
                Intrinsics.checkNotNullExpressionValue(fileName, "file.name");
                try {
                    // The copy goes into an "outputs" folder under the app's external files
                    // directory. createTempFile adds random characters between the photo's name
                    // and ".png", so repeated casts of one photo produce separate files.
                    File filesDir = new File(photoListActivity.getExternalFilesDir(null), "outputs");
                    filesDir.mkdir();
                    pngFile = File.createTempFile(fileName, ".png", filesDir);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmapDecodeStream.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    Intrinsics.checkNotNullExpressionValue(byteArray, "bos.toByteArray()");
                    FileOutputStream fileOutputStream = new FileOutputStream(pngFile);
                    fileOutputStream.write(byteArray);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception unused) {
        }
        // Only a PNG that was created is served. Otherwise the method ends after updating the
        // selection.
        if (pngFile != null) {
            PhotoListViewModel photoListAkaGalleryViewModel = photoListActivity.getViewModel();
            File pictureFile = pngFile;
            Objects.requireNonNull(photoListAkaGalleryViewModel);
            MediaHttpServer myHTTPD = photoListAkaGalleryViewModel.httpServer;
            Objects.requireNonNull(myHTTPD);
            // The server is given the new file before it starts, or while it keeps running if it
            // is already alive.
            myHTTPD.pictureFile = pictureFile;
            if (!myHTTPD.isAlive()) {
                // A start failure is rethrown unchecked, so it leaves the click handler instead of
                // being swallowed.
                try { myHTTPD.start(); } catch (java.io.IOException e) { throw throwUnchecked(e); }
            }
            String encodedName;
            try {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run.
                encodedName = URLEncoder.encode(pictureFile.getName(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                throw throwUnchecked(e);
            }
            StringBuilder sb = new StringBuilder();
            sb.append("http://");
            sb.append(DateFormatter.getIpAddress(myHTTPD.application));
            sb.append(":7979/picture");
            sb.append(encodedName);
            String url = sb.toString();
            CastDevice castDevice = photoListAkaGalleryViewModel.castManager.selectedDevice;
            // Branches on the selected device's protocol. If no device is selected, neither branch
            // runs and nothing is cast.
            if ((castDevice != null ? castDevice.getDeviceType() : null) == CastProtocol.CHROMECAST) {
                // Continues if the connector reports a connection or still holds a session. The
                // load itself also needs a non-null session and remote media client.
                if (photoListAkaGalleryViewModel.castManager.isConnected() || photoListAkaGalleryViewModel.castManager.castSession != null) {
                    photoListAkaGalleryViewModel.resumePending = false;
                    CastSession castSession = photoListAkaGalleryViewModel.castManager.castSession;
                    if (castSession != null) {
                        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                        if (remoteMediaClient != null) {
                            // Each cast registers a new RemoteMediaCallback bound to the view
                            // model.
                            remoteMediaClient.registerCallback(new RemoteMediaCallback(photoListAkaGalleryViewModel));
                            MediaLoadOptions loadOptions = new MediaLoadOptions.Builder().setAutoplay(true).setPlayPosition(0L).build();
                            Intrinsics.checkNotNullExpressionValue(loadOptions, "Builder()\n            .s…n(0)\n            .build()");
                            MediaMetadata mediaMetadata = new MediaMetadata(4);
                            mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", item.getName());
                            mediaMetadata.addImage(new WebImage(Uri.parse(url)));
                            // The title is the item's name, and the metadata image is the same URL
                            // that is being loaded.
                            MediaInfo mediaInfo = new MediaInfo.Builder(url).setContentType("image/jpg").setMetadata(mediaMetadata).setStreamDuration(0L).setStreamType(0).build();
                            Intrinsics.checkNotNullExpressionValue(mediaInfo, "Builder(url)\n           …ONE)\n            .build()");
                            remoteMediaClient.load(mediaInfo, loadOptions);
                        }
                    }
                }
            } else if ((castDevice != null ? castDevice.getDeviceType() : null) == CastProtocol.DLNA) {
                try {
                    // DLNA path: it needs the selected device's underlying UPnP device and a
                    // control point from the discovery manager.
                    CastDevice castDevice2 = photoListAkaGalleryViewModel.castManager.selectedDevice;
                    if (castDevice2 != null) {
                        Object device = castDevice2.getDevice();
                        if (device != null) {
                            AndroidUpnpService controlPointHolder = photoListAkaGalleryViewModel.upnpDiscoveryManager.getUpnpService();
                            ControlPoint dispatcher = controlPointHolder != null ? controlPointHolder.getControlPoint() : null;
                            if (dispatcher == null) {
                                // Without a control point the method returns quietly, before
                                // currentMedia is set or any success event is posted.
                                return;
                            }
                            // Each DLNA cast replaces the connector's castListener with a new
                            // poller bound to this device and control point.
                            photoListAkaGalleryViewModel.castManager.castListener = new AvTransportPoller((Device) device, dispatcher);
                            CastConnector castManager = photoListAkaGalleryViewModel.castManager;
                            Objects.requireNonNull(castManager);
                            // setupView later reads this currentMedia to decide whether the mini
                            // controller starts out visible.
                            castManager.currentMedia = item;
                            AvTransportPoller avTransportPoller = castManager.castListener;
                            if (avTransportPoller != null) {
                                avTransportPoller.sendTrackMetadata(url);
                            }
                            EventManager.post(new PhotoSuccessfulCastEvent());
                            // setupView installs this callback. If it is still null, the access
                            // exception thrown below is caught by the surrounding catch.
                            Function0<Unit> onCastSuccessful = photoListAkaGalleryViewModel.onCastSuccessful;
                            if (onCastSuccessful != null) {
                                onCastSuccessful.invoke();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("castPhotoSuccessful");
                                throw null;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions in the DLNA branch only refill the stack trace; they are neither
                    // logged nor rethrown.
                    e.fillInStackTrace();
                }
            }
        }
    }

    @Override
    public void onToolbarButtonClick(ToolbarButton btn) {
        // The dispatch compares exact classes, so a subclass of one of these button types matches
        // no branch and its click does nothing.
        Class<?> cls = btn.getClass();
        if (Intrinsics.areEqual(cls, LeftToolbarBtn.class)) {
            onBackPressed();
        } else if (Intrinsics.areEqual(cls, HomeToolbarBtn.class)) {
            // Home opens MainActivity and finishes this screen, so the screen does not stay on the
            // back stack.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (Intrinsics.areEqual(cls, HeartToolbarBtn.class)) {
            EventManager.post(new DirectStoreButton());
            openDirectStore(false);
        } else if (Intrinsics.areEqual(cls, CastToolbarBtn.class)) {
            AppManager appManager = this.appManager;
            // appManager is assigned from outside this class. Tapping cast before it is set
            // throws.
            if (appManager != null) {
                showListCastDevices(appManager, getRatingManager());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appManager");
                throw null;
            }
        }
    }

    @Override // co.solvaza.castandroid.base.BaseActivity
    public void setupView(Bundle savedInstanceState) {
        // While isLoadingSku is true, the banner and interstitial are skipped here, the heart
        // button is not added, and taps cast without a quota check.
        if (!getBillingClientManager().isLoadingSku) {
            AdsManager adsManager = getAdsManager();
            String packageName = getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "this.packageName");
            LinearLayout linearLayout = findViewById(R.id.secondaryLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "viewbinding.adView");
            adsManager.loadBanner(packageName, linearLayout);
            getAdsManager().showInterstitial(this, "screen_switch");
        }
        getBillingClientManager().isConnectedLiveData.observe(this, new ObserverWrapper<>(new ConnectionChangeHandler(this), 1));
        Bundle extras = getIntent().getExtras();
        String stringExtra = extras != null ? extras.getString("AlbumName") : null;
        // String.valueOf turns a missing extra into the text "null", which then becomes the
        // toolbar title and the album name passed to the loader.
        this.albumName = String.valueOf(stringExtra);
        LeftToolbarBtn leftToolbarBtn = new LeftToolbarBtn(this, this.albumName);
        ToolbarView toolbarView = (ToolbarView) findViewById(R.id.toolbarView);
        this.toolbarView = toolbarView;
        if (toolbarView != null) {
            toolbarView.setSingleButton(leftToolbarBtn);
        }
        ToolbarView toolbarView2 = this.toolbarView;
        if (toolbarView2 != null) {
            toolbarView2.setClickable(true);
        }
        // Below API 23 this uses Resources.getColor instead of ContextCompat. Both read the same
        // color resource.
        int color = Build.VERSION.SDK_INT >= 23 ? ContextCompat.getColor(this, R.color.app_theme_default_color) : getResources().getColor(R.color.app_theme_default_color);
        ToolbarView toolbarView3 = this.toolbarView;
        if (toolbarView3 != null) {
            toolbarView3.setBackgroundColor(color);
        }
        ToolbarView toolbarView4 = this.toolbarView;
        if (toolbarView4 != null) {
            toolbarView4.setDelegate(this);
        }
        this.heartButton = new HeartToolbarBtn(this);
        if (!getBillingClientManager().isLoadingSku) {
            ToolbarView toolbarView5 = this.toolbarView;
            if (toolbarView5 != null) {
                HeartToolbarBtn heartToolbarBtn = this.heartButton;
                if (heartToolbarBtn != null) {
                    toolbarView5.addItem(heartToolbarBtn);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("heartButton");
                    throw null;
                }
            }
        }
        // The icon shows whether a device was already selected when the screen opened;
        // onCastConnectionChanged updates it afterwards.
        CastToolbarBtn castToolbarBtn = new CastToolbarBtn(this, getCastManager().selectedDevice == null ? R.drawable.ic_device_off : R.drawable.ic_device);
        this.castButton = castToolbarBtn;
        ToolbarView toolbarView6 = this.toolbarView;
        if (toolbarView6 != null) {
            toolbarView6.addItem(castToolbarBtn);
        }
        HomeToolbarBtn homeToolbarBtn = new HomeToolbarBtn(this);
        ToolbarView toolbarView7 = this.toolbarView;
        if (toolbarView7 != null) {
            toolbarView7.addItem(homeToolbarBtn);
        }
        setActiveCastManager(getCastManager());
        observeCastDevices();
        final PhotoAdapter adapter = new PhotoAdapter(this, new ArrayList());
        getViewbinding().photoList.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        getViewbinding().photoList.setAdapter(adapter);
        // mediaHolder is the shared, mutable reference to the current photo list. The observer
        // below is given it, and the click and refresh handlers read items from it when they run.
        final MediaListHolder<List<MediaItem>> mediaHolder = new MediaListHolder<>();
        mediaHolder.items = new ArrayList<>();
        PhotoListViewModel viewModel = getViewModel();
        String albumName = this.albumName;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(albumName, "albumName");
        // The album stream is created from the view model, each emission is mapped by
        // MediaItemMapper, and an AlbumLoader holding the album name consumes it.
        Observable albumObservable = Observable.create(new FunctionWrapper(viewModel));
        Observable mappedObservable = albumObservable.map(MediaItemMapper.instance);
        mappedObservable.subscribe(new AlbumLoader(viewModel, albumName));
        // Bound to this activity's lifecycle, so list updates arrive only while the activity is
        // active.
        getViewModel().mediaItems.observe(this, new MediaItemsObserver(mediaHolder, adapter));
        final class PhotoClickHandler extends Lambda implements Function2 {
            @Override // unnamed.Function2
            public Object invoke(Object position, Object mediaItem) {
                // The handler receives the adapter position and the tapped item.
                int intValue = ((Number) position).intValue();
                MediaItem item = (MediaItem) mediaItem;
                Intrinsics.checkNotNullParameter(item, "item");
                // Checks run in this order: with no device, a message is shown; with billing
                // loaded, the quota is checked; while billing is still loading, the photo is cast
                // without a quota check.
                if (PhotoListActivity.this.getCastManager().selectedDevice == null) {
                    Activity activity = PhotoListActivity.this;
                    String message = activity.getString(R.string.no_divices_found);
                    Intrinsics.checkNotNullExpressionValue(message, "this.getString(R.string.no_divices_found)");
                    DateFormatter.showMessage(activity, message, new PhotoListAppManagerAction(PhotoListActivity.this));
                } else if (!PhotoListActivity.this.getBillingClientManager().isLoadingSku) {
                    QuotaManager quotaManager = PhotoListActivity.this.quotaManager;
                    if (quotaManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("quotaManager");
                        throw null;
                    }
                    // When the "photo_cast" quota is used up, the store opens instead of casting.
                    if (quotaManager.isQuotaAvailable("photo_cast")) {
                        PhotoListActivity.castPhotoItem(PhotoListActivity.this, mediaHolder.items, adapter, item, intValue);
                    } else {
                        EventManager.post(new DirectStorePhotoEvent());
                        PhotoListActivity.this.openDirectStore(false);
                    }
                } else {
                    PhotoListActivity.castPhotoItem(PhotoListActivity.this, mediaHolder.items, adapter, item, intValue);
                }
                return Unit.INSTANCE;
            }

            public PhotoClickHandler() {
                super(2);
            }
        }
        adapter.clickListener = new PhotoClickHandler();
        PhotoListViewModel viewModel2 = getViewModel();
        final class CastPhotoAction extends Lambda implements Function0 {
            @Override // unnamed.Function0
            public Object invoke() {
                RatingManager ratingManager = PhotoListActivity.this.getRatingManager();
                Activity activity = PhotoListActivity.this;
                String packageName2 = activity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName2, "this.packageName");
                ratingManager.showRating("cast", activity, packageName2, "");
                if (!PhotoListActivity.this.getBillingClientManager().isLoadingSku) {
                    QuotaManager quotaManager = PhotoListActivity.this.quotaManager;
                    if (quotaManager != null) {
                        quotaManager.consume("photo_cast");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("quotaManager");
                        throw null;
                    }
                    PhotoListActivity.this.getAdsManager().showInterstitial(PhotoListActivity.this, "cast_photo");
                }
                return Unit.INSTANCE;
            }

            public CastPhotoAction() {
                super(0);
            }
        }
        CastPhotoAction castPhotoAction = new CastPhotoAction();
        Objects.requireNonNull(viewModel2);
        viewModel2.onCastSuccessful = castPhotoAction;
        // Event subscriptions are collected in a CompositeDisposable stored in the tracking map
        // under this activity's tracking id. The key is created the first time it is needed.
        if (EventManager.INSTANCE.getTracking().get(getTrackingId()) == null) {
            TrackingMapUtils.registerTrackingKey(EventManager.INSTANCE.getTracking(), getTrackingId());
        }
        AppUtilsKt.logMessage("Rxbus, New event listener: " + getTrackingId());
        CompositeDisposable disposable = EventManager.INSTANCE.getTracking().get(getTrackingId());
        if (disposable != null) {
            final class ThumbnailRefreshHandler extends Lambda implements Function1 {
                @Override // unnamed.Function1
                public Object invoke(Object rxEvent) {
                    // On any RxEvent, clears the highlighted cell, resets selectedIndex to -1 and
                    // hides the mini controller.
                    if (PhotoListActivity.this.getViewbinding().photoList != null) {
                        PhotoAdapter photoAdapter = adapter;
                        if (photoAdapter != null) {
                            PhotoListActivity activity = PhotoListActivity.this;
                            ArrayList<MediaItem> items = (ArrayList) mediaHolder.items;
                            if (activity.selectedIndex >= 0) {
                                items.get(activity.selectedIndex).setSelected(false);
                                photoAdapter.setItems(items);
                                photoAdapter.notifyItemChanged(activity.selectedIndex, Boolean.FALSE);
                                activity.selectedIndex = -1;
                            }
                            PhotoListActivity.this.showMiniController(false);
                        }
                    }
                    return Unit.INSTANCE;
                }

                public ThumbnailRefreshHandler() {
                    super(1);
                }
            }
            // Events are delivered on the main thread because the handler changes views.
            disposable.add(EventManager.INSTANCE.getPublisher().ofType(RxEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ThumbnailRefreshHandler()::invoke));
        }
        // The same check again. The key already exists from the step above, so this adds nothing.
        if (EventManager.INSTANCE.getTracking().get(getTrackingId()) == null) {
            TrackingMapUtils.registerTrackingKey(EventManager.INSTANCE.getTracking(), getTrackingId());
        }
        AppUtilsKt.logMessage("Rxbus, New event listener: " + getTrackingId());
        CompositeDisposable disposable2 = EventManager.INSTANCE.getTracking().get(getTrackingId());
        if (disposable2 != null) {
            final class DeviceListChangeHandler extends Lambda implements Function1 {
                @Override // unnamed.Function1
                public Object invoke(Object deviceChange) {
                    // Any change to the device list shows the mini controller.
                    PhotoListActivity.this.showMiniController(true);
                    return Unit.INSTANCE;
                }

                public DeviceListChangeHandler() {
                    super(1);
                }
            }
            disposable2.add(EventManager.INSTANCE.getPublisher().ofType(DeviceListChangeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceListChangeHandler()::invoke));
        }
        // The mini controller starts visible only if the connector already has current media, for
        // example after a DLNA cast.
        if (getCastManager().currentMedia != null) {
            showMiniController(true);
        } else {
            showMiniController(false);
        }
        // Hides the heart (store) button once the purchase is confirmed
        final class HeartVisibilityHandler extends Lambda implements Function1 {
            @Override // unnamed.Function1
            public Object invoke(Object purchased) {
                // heartButton is assigned earlier in setupView, so the null branch is not reached
                // once setupView has got this far.
                Boolean isPurchased = (Boolean) purchased;
                HeartToolbarBtn heartToolbarBtn = PhotoListActivity.this.heartButton;
                if (heartToolbarBtn == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("heartButton");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(isPurchased, "isPurchased");
                // GONE hides the button and also removes its space from the toolbar.
                heartToolbarBtn.setVisibility(isPurchased.booleanValue() ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            }

            public HeartVisibilityHandler() {
                super(1);
            }
        }
        HeartVisibilityHandler heartVisibilityHandler = new HeartVisibilityHandler();
        // Like the observer registered above, this one is bound to the activity lifecycle.
        getBillingClientManager().isConnectedLiveData.observe(this, new ObserverWrapper<>(heartVisibilityHandler, 1));
    }

    /**
     * Forces the lazy value; the first call creates the view model or fetches it from the store.
     */
    public final PhotoListViewModel getViewModel() {
        return (PhotoListViewModel) this.viewModelLazy.getValue();
    }

    @Override // co.solvaza.castandroid.base.BaseActivity
    public void onCastConnectionChanged(boolean hasAds) {
        CastToolbarBtn castToolbarBtn = this.castButton;
        if (castToolbarBtn != null) {
            castToolbarBtn.getRightIcon().setImageResource(hasAds ? R.drawable.ic_device : R.drawable.ic_device_off);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("castButton");
            throw null;
        }
    }

    @Override // co.solvaza.castandroid.base.BaseActivity, androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onResume() {
        // Refreshes the view model's connector session before BaseActivity's onResume runs.
        getViewModel().castManager.refreshSession();
        super.onResume();
    }

    /**
     * This getter and the two below return fields that are assigned from outside this class. Each
     * throws UninitializedPropertyAccessException naming its field if the field is unset.
     */
    public final CastConnector getCastManager() {
        CastConnector castConnector = this.castManager;
        if (castConnector != null) {
            return castConnector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("castManager");
        throw null;
    }

    public final RatingManager getRatingManager() {
        RatingManager ratingManager = this.ratingManager;
        if (ratingManager != null) {
            return ratingManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ratingManager");
        throw null;
    }

    public final BillingClientManager getBillingClientManager() {
        BillingClientManager billingClientManager = this.billingClientManager;
        if (billingClientManager != null) {
            return billingClientManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
        throw null;
    }

    public PhotoListActivity() {
        // Passes the binding class up to BaseActivity through Hilt_PhotoListActivity.
        super(ActivityPhotoListBinding.class);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged. Callers write
        // "throw throwUnchecked(e)" so the compiler sees the path end, although this method never
        // returns.
        throw (T) thrown;
    }
}
