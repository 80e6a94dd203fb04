/*
 * Shared store screen that subclasses customise by overriding getters for layouts, colours, links,
 * the header and the billing manager. setupView builds a ViewModelCommon from that billing
 * manager, fills a product list from its LiveData and inflates the terms view. It also forwards
 * the first item of each non-empty purchase list to onPurchase, chooses an image or video header,
 * and reveals the exit button after a delay. Views are found through getCachedView, which
 * subclasses may override. startActivityForResultWithCallback and onActivityResult pair request
 * codes with callbacks held in resultCallbacks.
 */
package co.solvaza.library.views.directStore;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.R;
import co.solvaza.library.databinding.DirectStoreActivityBinding;
import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.views.base.CommonBaseActivity;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BillingClientManager;
import unnamed.HeaderImageLoader;
import unnamed.IntroFeaturesView;
import unnamed.ListAdapter;
import unnamed.ProductAdapterHelper;
import unnamed.SkuDetailsObserver;
import unnamed.SkuItemClickHandler;
import unnamed.SkuItemsObserver;
import unnamed.TermsRippleListener;
import unnamed.VideoPreparedListener;
import unnamed.ViewModelCommon;
import unnamed.ViewModelFactory;

public class DirectStoreActivityCommon extends CommonBaseActivity<DirectStoreActivityBinding> {
    public ViewModelCommon viewModel;
    public HashMap viewCache;
    /**
     * Bound to the main looper, so the delayed exit-button task runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // The request code and callbacks of startActivityForResultWithCallback.
    public int lastRequestCode;
    /**
     * An entry lives from its registration until the result for that code arrives.
     */
    public final HashMap<Integer, Function2> resultCallbacks = new HashMap<>();

    public DirectStoreActivityCommon() {
        super(DirectStoreActivityBinding.class);
    }

    public int getBackgroundColor() {
        return R.color.purple;
    }

    /**
     * Null by default, which makes setupView stop at its checkNotNull with a NullPointerException;
     * subclasses must override it.
     */
    public BillingClientManager getBillingClientManager() {
        return null;
    }

    public int getLayoutId() {
        return R.layout.direct_store_activity;
    }

    public int getPromotionLayoutId() {
        return R.layout.item_promotion;
    }

    public String getTermsUrl() {
        return "";
    }

    public int getItemLayoutId() {
        return R.layout.item_direct_store;
    }

    public String getPrivacyUrl() {
        return "";
    }

    public int getTermsLayoutId() {
        return R.layout.subcription_terms_view;
    }

    /**
     * Throws until setupView has assigned the view model.
     */
    public final ViewModelCommon getViewModel() {
        ViewModelCommon viewModelCommon = this.viewModel;
        if (viewModelCommon != null) {
            return viewModelCommon;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public boolean isCloseable() {
        return true;
    }

    /**
     * No-op hook; setupView's purchase observer calls it with the first purchase of each non-empty
     * list.
     */
    public void onPurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
    }

    /**
     * Order matters: the view model must exist before its LiveData is observed, and the list
     * adapter must exist before the observers that feed it.
     */
    @Override
    public void setupView(Bundle bundle) {
        BillingClientManager billingClientManager = getBillingClientManager();
        Intrinsics.checkNotNull(billingClientManager);
        ViewModelFactory viewModelFactory = new ViewModelFactory(billingClientManager);
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = ViewModelCommon.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ViewModelCommon> cls = ViewModelCommon.class;
        // Same key that ViewModelProvider uses for its default get, so this finds an instance
        // stored by a provider-based lookup, and the reverse.
        String key = Intrinsics.stringPlus("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Reuse the stored view model when present, otherwise create and store a new one.
        ViewModel viewModelBase = viewModelStore.get(key);
        if (cls.isInstance(viewModelBase)) {
            // An existing instance is reused, and the factory is told about it only when the
            // factory is a requery factory.
            if ((Object) viewModelFactory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) viewModelFactory).onRequery(viewModelBase);
            }
        } else {
            // Lifecycle 2.8 has no KeyedFactory, and put clears the model it replaces.
            viewModelBase = viewModelFactory.create(ViewModelCommon.class);
            viewModelStore.put(key, viewModelBase);
        }
        Intrinsics.checkNotNullExpressionValue(viewModelBase, "ViewModelProvider(this, …wModelCommon::class.java)");
        this.viewModel = (ViewModelCommon) viewModelBase;
        int listViewId = R.id.listView;
        RecyclerView recyclerView = (RecyclerView) getCachedView(listViewId);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "listView");
        recyclerView.setNestedScrollingEnabled(false);
        // Starts empty; the observers below supply the products. The row and promotion layouts
        // come from the subclass, for example ds_item_2 and ds_promotion_2 for DirectStore2.
        ListAdapter listAdapter = new ListAdapter(new ArrayList<SkuInfo>(), false, getItemLayoutId(), getPromotionLayoutId());
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(listViewId);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "listView");
        ProductAdapterHelper.attachTo(listAdapter, recyclerView2);
        listAdapter.onItemClick = new SkuItemClickHandler(this);
        ViewModelCommon viewModelCommon = this.viewModel;
        if (viewModelCommon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them once the activity is destroyed.
        viewModelCommon.skuItems.observe(this, new SkuItemsObserver<>(listAdapter));
        ViewModelCommon viewModelCommon2 = this.viewModel;
        if (viewModelCommon2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModelCommon2.skuDetailsLiveData.observe(this, new SkuDetailsObserver<>(this, listAdapter));
        Integer introFeaturesLayoutId = getIntroFeaturesLayoutId();
        IntroFeaturesView introFeaturesView = new IntroFeaturesView(this, introFeaturesLayoutId);
        // Null-checked so a layout without introAllFeaturesView simply skips the features view.
        LinearLayout linearLayout = (LinearLayout) getCachedView(R.id.introAllFeaturesView);
        if (linearLayout != null) {
            linearLayout.addView(introFeaturesView);
        }
        // With attachToRoot true, inflate returns the subscriptionTermsView container, so the
        // lookups below search that container, including the new terms layout. Each lookup may be
        // null if a subclass layout omits that id.
        View view = LayoutInflater.from(this).inflate(getTermsLayoutId(), (LinearLayout) getCachedView(R.id.subscriptionTermsView), true);
        RippleView rippleView = (RippleView) view.findViewById(R.id.privacyPolicyTextView);
        RippleView rippleView2 = (RippleView) view.findViewById(R.id.termAndConditionsTextView);
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.termTextView);
        if (rippleView != null) {
            // One listener class serves both rows; its first argument, 0 for the privacy row and 1
            // for the terms row, tells them apart.
            rippleView.setOnRippleCompleteListener(new TermsRippleListener(0, this));
        }
        if (rippleView2 != null) {
            rippleView2.setOnRippleCompleteListener(new TermsRippleListener(1, this));
        }
        // The flags overload of Html.fromHtml exists only from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            if (appCompatTextView != null) {
                appCompatTextView.setText(Html.fromHtml(getString(R.string.subscription_term), 256));
            }
        } else if (appCompatTextView != null) {
            appCompatTextView.setText(Html.fromHtml(getString(R.string.subscription_term)));
        }
        int red = ContextCompat.getColor(this, R.color.red);
        ((AppCompatTextView) getCachedView(R.id.tvPrivacy)).setTextColor(red);
        ((AppCompatTextView) getCachedView(R.id.tvTerm)).setTextColor(red);
        // Purchases are observed only when a billing manager and its LiveData exist; empty lists
        // are ignored.
        BillingClientManager billingClientManager2 = getBillingClientManager();
        if (billingClientManager2 != null) {
            LiveData purchases = billingClientManager2.purchasesLiveData;
            if (purchases != null) {
                purchases.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        List list = (List) o;
                        Intrinsics.checkNotNullExpressionValue(list, "it");
                        if (!list.isEmpty()) {
                            Objects.requireNonNull(DirectStoreActivityCommon.this);
                            DirectStoreActivityCommon.this.onPurchase((Purchase) list.get(0));
                        }
                    }
                });
            }
        }
        ((NestedScrollView) getCachedView(R.id.rootView)).setBackgroundResource(getBackgroundColor());
        // False by default, so the base screen shows the video header. DirectStoreActivity returns
        // true and always takes the image branch.
        if (usesImageHeader()) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) getCachedView(R.id.imageHeader);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imageHeader");
            appCompatImageView.setVisibility(View.VISIBLE);
            VideoView videoView = (VideoView) getCachedView(R.id.videoView);
            Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
            videoView.setVisibility(View.GONE);
            // A header id of 0 hides the whole header layout. Otherwise HeaderImageLoader is
            // posted to the header layout and runs later on the UI thread.
            if (getHeaderImageId() != 0) {
                ((RelativeLayout) getCachedView(R.id.headerLayout)).post(new HeaderImageLoader(this));
            } else {
                RelativeLayout relativeLayout = (RelativeLayout) getCachedView(R.id.headerLayout);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "headerLayout");
                relativeLayout.setVisibility(View.GONE);
            }
        } else {
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) getCachedView(R.id.imageHeader);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "imageHeader");
            appCompatImageView2.setVisibility(View.GONE);
            VideoView videoView2 = (VideoView) getCachedView(R.id.videoView);
            Intrinsics.checkNotNullExpressionValue(videoView2, "videoView");
            videoView2.setVisibility(View.VISIBLE);
            Uri parse = Uri.parse("");
            Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(getVideoLink())");
            ((VideoView) getCachedView(R.id.videoView)).setVideoURI(parse);
            ((VideoView) getCachedView(R.id.videoView)).start();
            ((VideoView) getCachedView(R.id.videoView)).setOnPreparedListener(new VideoPreparedListener(this));
        }
        // The exit button stays hidden for the first three seconds.
        int exitButtonId = R.id.exitButton;
        // Hidden here and made visible by the delayed task below, which looks the button up again
        // when it runs.
        ImageButton imageButton = (AppCompatImageButton) getCachedView(exitButtonId);
        Intrinsics.checkNotNullExpressionValue(imageButton, "exitButton");
        imageButton.setVisibility(View.GONE);
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ImageButton button = (AppCompatImageButton) DirectStoreActivityCommon.this.getCachedView(R.id.exitButton);
                    Intrinsics.checkNotNullExpressionValue(button, "exitButton");
                    button.setVisibility(View.VISIBLE);
                }
            }, 3000);
        }
        ((AppCompatImageButton) getCachedView(exitButtonId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DirectStoreActivityCommon.this.finish();
            }
        });
    }

    /**
     * Registers the callback under the new code right after launching, replacing any still-pending
     * callback that used the same code. Example: with lastRequestCode at 1001 the next code is
     * 1001 % 1001 + 1 = 1, and the first call, starting from 0, also yields 1.
     */
    public void startActivityForResultWithCallback(Intent intent, Function2<? super Integer, ? super Intent, Unit> resultCallback) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
        // Request codes cycle through 1..1001.
        lastRequestCode = (lastRequestCode % 1001) + 1;
        startActivityForResult(intent, lastRequestCode);
        resultCallbacks.put(lastRequestCode, resultCallback);
    }

    /**
     * Invokes the callback for this request code when one was registered, then removes the entry
     * either way. Each callback therefore runs at most once, and unknown codes only reach the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Function2<Integer, Intent, Unit> callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            Unit result = (Unit) callback.invoke(Integer.valueOf(resultCode), intent);
        }
        resultCallbacks.remove(Integer.valueOf(requestCode));
    }

    public void onStoreClick() {
    }

    /**
     * In video mode, playback is restarted on every resume, not only at setup.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!usesImageHeader()) {
            ((VideoView) getCachedView(R.id.videoView)).start();
        }
    }

    public boolean usesImageHeader() {
        return false;
    }

    /**
     * Lazily creates the map. A view that is not found is stored as null, which reads back as a
     * miss, so it is searched for again on each call. Subclasses may replace this lookup.
     */
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.viewCache.put(viewId, findViewById);
        return findViewById;
    }

    /**
     * The default is a blank View; DirectStoreActivity returns a StoreTypeView for each variant.
     */
    public View getStoreTypeView() {
        return new View(this);
    }

    /**
     * Non-zero by default, so setupView loads the header image unless a subclass returns 0.
     */
    public int getHeaderImageId() {
        return R.drawable.image_direct_store;
    }

    /**
     * Layout passed to IntroFeaturesView in setupView.
     */
    public int getIntroFeaturesLayoutId() {
        return R.layout.intro_features_ds_view;
    }
}
