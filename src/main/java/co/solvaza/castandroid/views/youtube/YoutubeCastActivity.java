/*
 * Browses the mobile YouTube site in a web view and casts the current video to a connected
 * receiver at a chosen resolution. setupView builds the toolbar, subscribes to event-bus streams,
 * configures the web view and wires the quality-menu layouts to click listeners. A quality choice
 * goes through onQualitySelected, which checks for a selected device and, for users without a
 * purchase, the cast quota before calling castVideo. castVideo reads the stream URL map and video
 * info held in YoutubeViewModel, which is created lazily through ViewModelLazy. The manager fields
 * must be assigned before setupView runs, or their getters throw.
 */
package co.solvaza.castandroid.views.youtube;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import co.solvaza.castandroid.R;
import co.solvaza.castandroid.base.BaseActivity;
import co.solvaza.castandroid.customViews.YoutubeWebView;
import co.solvaza.castandroid.databinding.ActivityYoutubeCastBinding;
import co.solvaza.castandroid.management.DirectStoreButton;
import co.solvaza.castandroid.management.DirectStoreVideoEvent;
import co.solvaza.castandroid.management.UseCastYoutube;
import co.solvaza.castandroid.objects.VideoResolution;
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

import java.util.HashMap;

import unnamed.MiniControllerEvent;
import unnamed.AdsManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AlbumListFetcher;
import unnamed.AppManager;
import unnamed.AppUtilsKt;
import kotlin.collections.ArraysKt;
import unnamed.BillingClientManager;
import unnamed.CastConnector;
import unnamed.CastSessionCallback;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.DateFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import unnamed.Quality720ClickListener;
import unnamed.MediaProgressListener;
import unnamed.ObserverWrapper;
import unnamed.Quality1080ClickListener;
import unnamed.Quality240ClickListener;
import unnamed.Quality360ClickListener;
import unnamed.QuotaManager;
import unnamed.Quality480ClickListener;
import kotlin.jvm.internal.Reflection;
import unnamed.RatingManager;
import unnamed.ResolutionViews;
import unnamed.ResolutionViewsKt;
import unnamed.RxAdEventSubscriber;
import unnamed.RxEvent;
import unnamed.RxEventSubscriber;
import unnamed.SessionStartedAction;
import unnamed.StreamUrl;
import unnamed.ToolbarDelegate;
import unnamed.TrackingMapUtils;
import kotlin.Unit;
import unnamed.VideoInfo;
import unnamed.YoutubeWebChromeClient;
import unnamed.YoutubeWebViewClient;
import unnamed.LoadedObserver;
import unnamed.CastClickListener;

public final class YoutubeCastActivity extends Hilt_YoutubeCastActivity<ActivityYoutubeCastBinding> implements ToolbarDelegate {
    public static final int ZERO_INDEX;
    public AppManager appManager;
    public BillingClientManager billingClientManager;
    public CastToolbarBtn castButton;
    /**
     * selectedDevice decides the initial cast icon and whether a quality choice can be cast at
     * all; currentMedia decides whether the mini controller is shown at setup.
     */
    public CastConnector castManager;
    public HeartToolbarBtn heartButton;
    public QuotaManager quotaManager;
    public RatingManager ratingManager;
    public ToolbarView toolbar;
    /**
     * Set in setupView from the five quality-menu layouts; hideVideoQualityMenu treats the menu as
     * open when the first of them is visible.
     */
    public ResolutionViews videoQualityViews;
    /**
     * Resolves YoutubeViewModel on the first getValue call, using the store, factory and extras
     * suppliers passed in the constructor.
     */
    public final Lazy viewModelLazy;

    static {
        ZERO_INDEX = 0;
    }

    public YoutubeCastActivity() {
        super(ActivityYoutubeCastBinding.class);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // Nothing is read from the activity here; the three suppliers are only invoked when
        // getViewModel first calls getValue.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(YoutubeViewModel.class), new ViewModelStoreProvider(this), factoryProvider,
                new CreationExtrasProvider(null, this));
    }

    // Overriding methods

    @Override
    public void onToolbarButtonClick(ToolbarButton button) {
        // Matching compares exact classes, so a subclass of one of these buttons falls through
        // every branch, and any other button class is ignored as well.
        Class buttonClass = button.getClass();
        if (Intrinsics.areEqual(buttonClass, LeftToolbarBtn.class)) {
            super.onBackPressed();
        } else if (Intrinsics.areEqual(buttonClass, HomeToolbarBtn.class)) {
            // Home starts MainActivity and finishes this screen, so this activity is removed from
            // the back stack.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (Intrinsics.areEqual(buttonClass, HeartToolbarBtn.class)) {
            EventManager.post(new DirectStoreButton());
            openDirectStore(false);
        } else if (Intrinsics.areEqual(buttonClass, CastToolbarBtn.class)) {
            showListCastDevices(getAppManager(), getRatingManager());
        }
    }

    @Override
    public void setupView(Bundle bundle) {
        // The binding receives the view model first; this also forces ViewModelLazy to create it
        // before the later steps read it.
        getViewbinding().setViewModel(getViewModel());
        if (!getAppManager().isPurchased()) {
            // Users without a purchase see an interstitial ad each time this screen is set up.
            getAdsManager().showInterstitial(this, "screen_switch");
        }

        String title = getString(R.string.title_stream_youtube);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_stream_youtube)");
        LeftToolbarBtn btn = new LeftToolbarBtn(this, title);
        // The toolbar may be absent from the layout, so each toolbar step below is null-guarded
        // and silently skipped in that case.
        ToolbarView findViewById = (ToolbarView) findViewById(R.id.toolbar);
        this.toolbar = findViewById;
        if (findViewById != null) {
            findViewById.setSingleButton(btn);
        }
        ToolbarView baseToolbar = this.toolbar;
        if (baseToolbar != null) {
            baseToolbar.setClickable(true);
        }
        ToolbarView backgroundView = this.toolbar;
        if (backgroundView != null) {
            backgroundView.setBackgroundColor(AppUtilsKt.getColorCompat(this, R.color.toolbar_background));
        }
        ToolbarView toolbarView = this.toolbar;
        if (toolbarView != null) {
            toolbarView.setDelegate(this);
        }
        this.heartButton = new HeartToolbarBtn(this);
        // The heart button is always created, because the billing observer at the end of this
        // method sets its visibility, but it is only added to the toolbar for users without a
        // purchase.
        if (!getAppManager().isPurchased()) {
            ToolbarView baseToolbar1 = this.toolbar;
            if (baseToolbar1 != null) {
                HeartToolbarBtn heart = this.heartButton;
                if (heart != null) {
                    baseToolbar1.addItem(heart);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("heartButton");
                    throw null;
                }
            }
        }

        // The icon reflects the device selected at setup time; onCastConnectionChanged swaps it
        // later.
        int iconId = getCastManager().selectedDevice == null ? R.drawable.ic_device_off : R.drawable.ic_device;
        CastToolbarBtn castBtn = new CastToolbarBtn(this, iconId);
        this.castButton = castBtn;
        ToolbarView baseToolbar2 = this.toolbar;
        if (baseToolbar2 != null) {
            baseToolbar2.addItem(castBtn);
        }

        HomeToolbarBtn homeBtn = new HomeToolbarBtn(this);
        ToolbarView baseToolbar3 = this.toolbar;
        if (baseToolbar3 != null) {
            baseToolbar3.addItem(homeBtn);
        }

        setActiveCastManager(getCastManager());
        observeCastDevices();
        EventManager publisher = EventManager.INSTANCE;
        // Both event subscriptions go into the CompositeDisposable stored under this activity's
        // tracking id; the key is registered first if it is missing, and if the lookup still gives
        // null, the null check skips that subscription.
        if (publisher.getTracking().get(this.getTrackingId()) == null) {
            TrackingMapUtils.registerTrackingKey(publisher.getTracking(), this.getTrackingId());
        }

        AppUtilsKt.logMessage("Rxbus, New event listener: " + this.getTrackingId());
        CompositeDisposable disposables = (CompositeDisposable) publisher.getTracking().get(this.getTrackingId());
        if (disposables != null) {
            // RxEvent items are delivered to RxEventSubscriber on the main thread, so it can touch
            // views.
            disposables.add(publisher.getPublisher().ofType(RxEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((new RxEventSubscriber(this))::invoke));
        }

        // The same key check guards the second stream, whose MiniControllerEvent items are also
        // observed on the main thread.
        if (publisher.getTracking().get(this.getTrackingId()) == null) {
            TrackingMapUtils.registerTrackingKey(publisher.getTracking(), this.getTrackingId());
        }

        AppUtilsKt.logMessage("Rxbus, New event listener: " + this.getTrackingId());
        disposables = (CompositeDisposable) publisher.getTracking().get(this.getTrackingId());
        if (disposables != null) {
            disposables.add(publisher.getPublisher().ofType(MiniControllerEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((new RxAdEventSubscriber(this))::invoke));
        }

        // The mini controller starts visible only when the cast manager already holds current
        // media.
        if (getCastManager().currentMedia != null) {
            showMiniController(true);
        } else {
            showMiniController(false);
        }

        getViewbinding().webView.setViewModel(getViewModel());
        YoutubeWebView webView = getViewbinding().webView;
        LinearLayout menuCastView = getViewbinding().menuLayout;
        Intrinsics.checkNotNullExpressionValue(menuCastView, "viewbinding.menuCastView");
        webView.setMenuView(menuCastView);
        // JavaScript is enabled; cache mode 2 is WebSettings.LOAD_NO_CACHE, so pages are fetched
        // from the network, and scripts are allowed to open windows.
        WebSettings settings = getViewbinding().webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(2);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        WebView browser = getViewbinding().webView;
        browser.setWebViewClient(new YoutubeWebViewClient(this));
        browser.setWebChromeClient(new YoutubeWebChromeClient(this));
        // The start URL comes from the youtube.url system property and falls back to the mobile
        // site when that property is unset.
        browser.loadUrl(System.getProperty("youtube.url", "https://m.youtube.com/"));

        // Only the first entry is consulted by hideVideoQualityMenu to decide whether the menu
        // counts as open.
        View[] rippleViews = new View[]{
                getViewbinding().fbLayout,
                getViewbinding().igLayout,
                getViewbinding().twitterLayout,
                getViewbinding().vipLayout,
                getViewbinding().exitLayout
        };
        this.videoQualityViews = new ResolutionViews(rippleViews);

        CastToolbarBtn castView = this.castButton;
        if (castView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("castButton");
            throw null;
        }
        // The cast button is visible unless the resolution is OFF.
        castView.setVisibility(getAppManager().castQualitySettings != VideoResolution.OFF ? View.VISIBLE : View.GONE);

        getViewbinding().castBtn.setOnClickListener(new CastClickListener(this));
        getViewbinding().fbLayout.setOnClickListener(new Quality240ClickListener(this));
        getViewbinding().igLayout.setOnClickListener(new Quality360ClickListener(this));
        getViewbinding().twitterLayout.setOnClickListener(new Quality480ClickListener(this));
        getViewbinding().vipLayout.setOnClickListener(new Quality720ClickListener(this));
        getViewbinding().exitLayout.setOnClickListener(new Quality1080ClickListener(this));
        getViewbinding().refreshLayout.setOnRefreshListener(new AlbumListFetcher(this));
        // isLoaded starts as false in the view model, so LoadedObserver receives false as soon as
        // this activity becomes active.
        getViewModel().isLoaded.observe(this, new ObserverWrapper<>(new LoadedObserver(this), 1));
        // A plain callback field, so only the latest assignment is kept.
        getViewModel().onSessionStarted = new SessionStartedAction(this);

        // billingClientManager must be assigned before this point, or setup stops with an
        // uninitialized-property exception.
        BillingClientManager billing = billingClientManager;
        if (billing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
            throw null;
        }
        // This observer is registered with this activity as lifecycle owner, so it is removed
        // once the activity is destroyed.
        LiveData isConnected = billing.isConnectedLiveData;
        final class HeartVisibilityObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // Each emitted Boolean is used as the purchased flag: true hides the heart button,
                // false shows it.
                Boolean purchased = (Boolean) o;
                View heartView = YoutubeCastActivity.this.heartButton;
                if (heartView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("heartButton");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(purchased, "isPurchased");
                heartView.setVisibility(purchased ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            }

            public HeartVisibilityObserver() {
                super(1);
            }
        }
        HeartVisibilityObserver observer = new HeartVisibilityObserver();
        isConnected.observe(this, new ObserverWrapper(observer, 2));
    }

    @Override
    public void onCastConnectionChanged(boolean active) {
        // Swaps the cast button's right icon (active gives ic_device, inactive gives
        // ic_device_off), matching the choice made in setupView; it throws if setupView has not
        // yet created the button.
        ToolbarButton rightIcon = this.castButton;
        if (rightIcon != null) {
            rightIcon.getRightIcon().setImageResource(active ? R.drawable.ic_device : R.drawable.ic_device_off);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("castButton");
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        // The view model is reset and the quality menu hidden on every back press, even when the
        // press only steps back in web history, so stream URLs from the previous page are cleared.
        this.getViewModel().reset();
        this.hideVideoQualityMenu();
        if (this.getViewbinding().webView.canGoBack()) {
            this.getViewbinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        this.getViewModel().castManager.refreshSession();
        super.onResume();
    }

    // Non-overriding methods

    public final AppManager getAppManager() {
        // Returns the assigned manager or throws UninitializedPropertyAccessException naming the
        // field; getCastManager and getRatingManager follow the same rule.
        AppManager manager = this.appManager;
        if (manager != null) {
            return manager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appManager");
            throw null;
        }
    }

    public final CastConnector getCastManager() {
        CastConnector manager = this.castManager;
        if (manager != null) {
            return manager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("castManager");
            throw null;
        }
    }

    public final RatingManager getRatingManager() {
        RatingManager manager = this.ratingManager;
        if (manager != null) {
            return manager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ratingManager");
            throw null;
        }
    }

    public final YoutubeViewModel getViewModel() {
        // The first call creates or fetches the view model from the activity's store; later calls
        // return the same instance.
        return (YoutubeViewModel) this.viewModelLazy.getValue();
    }

    public final void hideVideoQualityMenu() {
        ResolutionViews views = this.videoQualityViews;
        boolean visible = false;
        if (views != null) {
            // Visibility 0 is View.VISIBLE, so the menu counts as open only when the first view is
            // visible; a null or empty view array leaves it untouched.
            View firstView = ArraysKt.firstOrNull((View[]) views.views);
            if (firstView != null) {
                if (firstView.getVisibility() == 0) {
                    visible = true;
                }
            }

            if (visible) {
                views = this.videoQualityViews;
                if (views != null) {
                    View root = this.getViewbinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "viewbinding.root");
                    ResolutionViewsKt.hide(views, root);
                }
            }
        }
    }

    /**
     * Looks up the stream by the quality's height (for example, C_720 reads key 720 and OFF reads
     * key 0) and does nothing unless both url and ext are non-empty.
     */
    public final void castVideo(CastQuality quality) {
        StreamUrl streamUrl = null;
        // After reset the map is empty, so any quality does nothing until the map is filled again.
        HashMap<Integer, StreamUrl> streamUrls = this.getViewModel().streamUrls.get();
        if (streamUrls != null) {
            streamUrl = streamUrls.get(quality.getHeight());
        }

        if (streamUrl != null) {
            String url = streamUrl.url;
            String ext = streamUrl.ext;
            boolean hasUrl = false;
            boolean hasBoth = false;
            if (url.length() > 0) {
                hasUrl = true;
            }

            if (hasUrl) {
                if (ext.length() > 0) {
                    hasBoth = true;
                }
            }

            if (hasBoth) {
                EventManager.post(new UseCastYoutube());
                YoutubeViewModel viewModel = this.getViewModel();
                // Loading needs both a connected cast manager and a session; without them, the
                // method still posts UseCastYoutube and vibrates, but sends nothing to the
                // receiver.
                if (viewModel.castManager.isConnected() && viewModel.castManager.castSession != null) {
                    viewModel.isCasting.set(true);
                    CastSession castSession = viewModel.castManager.castSession;
                    if (castSession != null) {
                        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                        if (remoteMediaClient != null) {
                            // Progress updates go to the view model every 200 ms.
                            remoteMediaClient.addProgressListener(new MediaProgressListener(viewModel), 200L);
                            remoteMediaClient.registerCallback(new CastSessionCallback(viewModel, this, remoteMediaClient));
                            VideoInfo info = viewModel.videoInfo.getValue();
                            // Without video info no load request is sent, although the listener
                            // and callback above are already registered.
                            if (info != null) {
                                MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder();
                                // Media type 1 is MediaMetadata.MEDIA_TYPE_MOVIE; the title and
                                // artist come from the video info, while the subtitle is fixed.
                                MediaMetadata metadata = new MediaMetadata(1);
                                metadata.putString("com.google.android.gms.cast.metadata.TITLE", info.title);
                                metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", "Casting...");
                                metadata.putString("com.google.android.gms.cast.metadata.ARTIST", info.author);
                                metadata.addImage(new WebImage(Uri.parse("http://i.ytimg.com/vi/" + info.videoId + "/hqdefault.jpg")));
                                // Stream type 1 is MediaInfo.STREAM_TYPE_BUFFERED; the content
                                // type is video/ plus the extension, so ext mp4 gives video/mp4.
                                MediaInfo mediaInfo = new MediaInfo.Builder(url).setStreamType(1).setStreamDuration(info.duration)
                                        .setContentType("video/" + ext).setMetadata(metadata).build();
                                // Playback starts automatically from position 0.
                                remoteMediaClient.load(builder.setMediaInfo(mediaInfo).setAutoplay(Boolean.TRUE)
                                        .setCurrentTime(0L).build());
                            }
                        }
                    }
                }
                // The vibration confirms that a usable stream was found, whether or not a load was
                // actually sent.
                AppUtilsKt.vibratePatternDefault(this);
            }
        }
    }

    /**
     * Checks run in order: first a selected device, then, for users without a purchase, the
     * youtube_cast quota; only after both does castVideo run.
     */
    public final void onQualitySelected(CastQuality quality) {
        if (getCastManager().selectedDevice == null) {
            String text = this.getString(R.string.no_divices_found);
            Intrinsics.checkNotNullExpressionValue(text, "this.getString(R.string.no_divices_found)");
            final class NoDeviceRetryAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    YoutubeCastActivity activity = YoutubeCastActivity.this;
                    activity.showListCastDevices(activity.getAppManager(), YoutubeCastActivity.this.getRatingManager());
                    return Unit.INSTANCE;
                }

                public NoDeviceRetryAction() {
                    super(0);
                }
            }
            // With no device selected, the message offers an action that opens the device list.
            DateFormatter.showMessage(this, text, new NoDeviceRetryAction());
        } else {
            // Users without a purchase spend their cast quota first
            if (!getAppManager().isPurchased()) {
                QuotaManager quota = this.quotaManager;
                if (quota == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("quotaManager");
                    throw null;
                }
                if (quota.isQuotaAvailable("youtube_cast")) {
                    this.castVideo(quality);
                } else {
                    // When the quota is used up, the store opens in place of casting, after
                    // DirectStoreVideoEvent is posted.
                    EventManager.post(new DirectStoreVideoEvent());
                    openDirectStore(false);
                }
            } else {
                this.castVideo(quality);
            }
        }
    }
}
