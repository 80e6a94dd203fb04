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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.views.base.CommonBaseActivity;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.BillingClientManager;
import unnamed.ColorIds;
import unnamed.DataObserver;
import unnamed.DrawableIds;
import unnamed.HeaderImageLoader;
import unnamed.IntroFeaturesView;
import unnamed.LayoutIds;
import unnamed.ListAdapter;
import unnamed.ObjectChecks;
import unnamed.RecyclerSetup;
import unnamed.ResultCallback;
import unnamed.SkuDetailsObserver;
import unnamed.SkuItemClickHandler;
import unnamed.SkuItemsObserver;
import unnamed.StringBuilders;
import unnamed.StringIds;
import unnamed.TermsRippleListener;
import unnamed.Unit;
import unnamed.VideoPreparedListener;
import unnamed.ViewIds;
import unnamed.ViewModelBase;
import unnamed.ViewModelCommon;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviders;
import unnamed.ViewModelStore;

public class DirectStoreActivityCommon extends CommonBaseActivity {
    public ViewModelCommon viewModel;
    public HashMap viewCache;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public int getBackgroundColor() {
        return ColorIds.purple;
    }

    public BillingClientManager getBillingClientManager() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.direct_store_activity;
    }

    public int getPromotionLayoutId() {
        return LayoutIds.item_promotion;
    }

    public String getTermsUrl() {
        return "";
    }

    public int getItemLayoutId() {
        return LayoutIds.item_direct_store;
    }

    public String getPrivacyUrl() {
        return "";
    }

    public int getTermsLayoutId() {
        return LayoutIds.subcription_terms_view;
    }

    public final ViewModelCommon getViewModel() {
        ViewModelCommon viewModelCommon = this.viewModel;
        if (viewModelCommon != null) {
            return viewModelCommon;
        }
        ObjectChecks.throwUninitialized("viewModel");
        throw null;
    }

    @Override
    public boolean isCloseable() {
        return true;
    }

    public void onPurchase(Purchase purchase) {
        ObjectChecks.checkParameterNotNull(purchase, "purchase");
    }

    @Override
    public void onViewBound(ViewDataBinding viewDataBinding, Bundle bundle) {
        BillingClientManager billingClientManager = getBillingClientManager();
        ObjectChecks.checkNotNull(billingClientManager);
        ViewModelFactory viewModelFactory = new ViewModelFactory(billingClientManager);
        ViewModelStore viewModelStore = l();
        String canonicalName = ViewModelCommon.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ViewModelCommon> cls = ViewModelCommon.class;
        String key = StringBuilders.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Reuse the stored view model when present, otherwise create and store a new one.
        ViewModelBase viewModelBase = viewModelStore.map.get(key);
        if (cls.isInstance(viewModelBase)) {
            if (viewModelFactory instanceof ViewModelProviders.OnRequeryFactory) {
                ((ViewModelProviders.OnRequeryFactory) viewModelFactory).onRequery(viewModelBase);
            }
        } else {
            viewModelBase = viewModelFactory instanceof ViewModelProviders.KeyedFactory ? ((ViewModelProviders.KeyedFactory) viewModelFactory).create(key, ViewModelCommon.class) : viewModelFactory.create(ViewModelCommon.class);
            ViewModelBase previous = viewModelStore.map.put(key, viewModelBase);
            if (previous != null) {
                previous.clear();
            }
        }
        ObjectChecks.checkExpressionNotNull(viewModelBase, "ViewModelProvider(this, …wModelCommon::class.java)");
        this.viewModel = (ViewModelCommon) viewModelBase;
        int listViewId = ViewIds.listView;
        RecyclerView recyclerView = (RecyclerView) getCachedView(listViewId);
        ObjectChecks.checkExpressionNotNull(recyclerView, "listView");
        recyclerView.setNestedScrollingEnabled(false);
        ListAdapter listAdapter = new ListAdapter(new ArrayList<SkuInfo>(), false, getItemLayoutId(), getPromotionLayoutId());
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(listViewId);
        ObjectChecks.checkExpressionNotNull(recyclerView2, "listView");
        RecyclerSetup.attachAdapter(listAdapter, recyclerView2, 0, 2, null);
        listAdapter.onItemClick = new SkuItemClickHandler(this);
        ViewModelCommon viewModelCommon = this.viewModel;
        if (viewModelCommon == null) {
            ObjectChecks.throwUninitialized("viewModel");
            throw null;
        }
        viewModelCommon.skuItems.f(this, new SkuItemsObserver<>(listAdapter));
        ViewModelCommon viewModelCommon2 = this.viewModel;
        if (viewModelCommon2 == null) {
            ObjectChecks.throwUninitialized("viewModel");
            throw null;
        }
        viewModelCommon2.skuDetails.f(this, new SkuDetailsObserver<>(this, listAdapter));
        Integer introFeaturesLayoutId = getIntroFeaturesLayoutId();
        IntroFeaturesView introFeaturesView = new IntroFeaturesView(this, introFeaturesLayoutId);
        LinearLayout linearLayout = (LinearLayout) getCachedView(ViewIds.introAllFeaturesView);
        if (linearLayout != null) {
            linearLayout.addView(introFeaturesView);
        }
        View view = LayoutInflater.from(this).inflate(getTermsLayoutId(), (LinearLayout) getCachedView(ViewIds.subscriptionTermsView), true);
        RippleView rippleView = (RippleView) view.findViewById(ViewIds.privacyPolicyTextView);
        RippleView rippleView2 = (RippleView) view.findViewById(ViewIds.termAndConditionsTextView);
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(ViewIds.termTextView);
        if (rippleView != null) {
            rippleView.setOnRippleCompleteListener(new TermsRippleListener(0, this));
        }
        if (rippleView2 != null) {
            rippleView2.setOnRippleCompleteListener(new TermsRippleListener(1, this));
        }
        if (Build.VERSION.SDK_INT >= 24) {
            if (appCompatTextView != null) {
                appCompatTextView.setText(Html.fromHtml(getString(StringIds.subscription_term), 256));
            }
        } else if (appCompatTextView != null) {
            appCompatTextView.setText(Html.fromHtml(getString(StringIds.subscription_term)));
        }
        int red = ContextCompat.getColor(this, ColorIds.red);
        ((AppCompatTextView) getCachedView(ViewIds.tvPrivacy)).setTextColor(red);
        ((AppCompatTextView) getCachedView(ViewIds.tvTerm)).setTextColor(red);
        BillingClientManager billingClientManager2 = getBillingClientManager();
        if (billingClientManager2 != null) {
            LiveData purchases = billingClientManager2.purchases;
            if (purchases != null) {
                purchases.f(this, new DataObserver() {
                    @Override
                    public void onChanged(Object o) {
                        List list = (List) o;
                        ObjectChecks.checkExpressionNotNull(list, "it");
                        if (!list.isEmpty()) {
                            Objects.requireNonNull(DirectStoreActivityCommon.this);
                            DirectStoreActivityCommon.this.onPurchase((Purchase) list.get(0));
                        }
                    }
                });
            }
        }
        ((NestedScrollView) getCachedView(ViewIds.rootView)).setBackgroundResource(getBackgroundColor());
        if (usesImageHeader()) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) getCachedView(ViewIds.imageHeader);
            ObjectChecks.checkExpressionNotNull(appCompatImageView, "imageHeader");
            appCompatImageView.setVisibility(0);
            VideoView videoView = (VideoView) getCachedView(ViewIds.videoView);
            ObjectChecks.checkExpressionNotNull(videoView, "videoView");
            videoView.setVisibility(8);
            if (getHeaderImageId() != 0) {
                ((RelativeLayout) getCachedView(ViewIds.headerLayout)).post(new HeaderImageLoader(this));
            } else {
                RelativeLayout relativeLayout = (RelativeLayout) getCachedView(ViewIds.headerLayout);
                ObjectChecks.checkExpressionNotNull(relativeLayout, "headerLayout");
                relativeLayout.setVisibility(8);
            }
        } else {
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) getCachedView(ViewIds.imageHeader);
            ObjectChecks.checkExpressionNotNull(appCompatImageView2, "imageHeader");
            appCompatImageView2.setVisibility(8);
            VideoView videoView2 = (VideoView) getCachedView(ViewIds.videoView);
            ObjectChecks.checkExpressionNotNull(videoView2, "videoView");
            videoView2.setVisibility(0);
            Uri parse = Uri.parse("");
            ObjectChecks.checkExpressionNotNull(parse, "Uri.parse(getVideoLink())");
            ((VideoView) getCachedView(ViewIds.videoView)).setVideoURI(parse);
            ((VideoView) getCachedView(ViewIds.videoView)).start();
            ((VideoView) getCachedView(ViewIds.videoView)).setOnPreparedListener(new VideoPreparedListener(this));
        }
        // The exit button stays hidden for the first three seconds.
        int exitButtonId = ViewIds.exitButton;
        ImageButton imageButton = (AppCompatImageButton) getCachedView(exitButtonId);
        ObjectChecks.checkExpressionNotNull(imageButton, "exitButton");
        imageButton.setVisibility(8);
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ImageButton button = (AppCompatImageButton) DirectStoreActivityCommon.this.getCachedView(ViewIds.exitButton);
                    ObjectChecks.checkExpressionNotNull(button, "exitButton");
                    button.setVisibility(0);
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

    @Override
    public void startActivityForResultWithCallback(Intent intent, ResultCallback<? super Integer, ? super Intent, Unit> resultCallback) {
        ObjectChecks.checkParameterNotNull(intent, "intent");
        ObjectChecks.checkParameterNotNull(resultCallback, "callback");
        // Request codes cycle through 1..1001.
        lastRequestCode = (lastRequestCode % 1001) + 1;
        startActivityForResult(intent, lastRequestCode);
        resultCallbacks.put(lastRequestCode, resultCallback);
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        ResultCallback<Integer, Intent, Unit> callback = resultCallbacks.get(i2);
        if (callback != null) {
            Unit result = (Unit) callback.invoke(Integer.valueOf(i3), intent);
        }
        resultCallbacks.remove(Integer.valueOf(i2));
    }

    public void onStoreClick() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!usesImageHeader()) {
            ((VideoView) getCachedView(ViewIds.videoView)).start();
        }
    }

    public boolean usesImageHeader() {
        return false;
    }

    public View getCachedView(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i2);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        this.viewCache.put(i2, findViewById);
        return findViewById;
    }

    public View getStoreTypeView() {
        return new View(this);
    }

    public int getHeaderImageId() {
        return DrawableIds.image_direct_store;
    }

    public int getIntroFeaturesLayoutId() {
        return LayoutIds.intro_features_ds_view;
    }
}
