/*
 * Shows a direct-store screen on top of a base store class and supplies that base with its billing
 * manager, adapters, list views and price text. When product details arrive, a trial title is
 * shown only if some product offers a trial. Any non-empty purchase update closes the screen.
 * Leaving, whether by the back button or by the finishAction hook set in setupView, goes through
 * showAdsThenFinish, which may play an open ad before finishing.
 */
package co.solvaza.castandroid.views.directstore;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.R;
import co.solvaza.castandroid.databinding.ActivityDirectStoreOneBinding;
import co.solvaza.library.objects.SkuInfo;

import com.andexert.library.RippleView;
import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.List;

import unnamed.AdsManager;
import unnamed.BaseSubscriptionAdapter;
import unnamed.BillingClientManager;
import unnamed.DirectStoreBenefitAdapter;
import unnamed.ForwardingHandler;
import kotlin.jvm.functions.Function0;
import unnamed.TrialTextSpans;
import unnamed.SkuAdapter;
import unnamed.TermPolicyRippleListener;
import kotlin.Unit;

public final class DirectStoreOneActivity extends Hilt_DirectStoreOneActivity<ActivityDirectStoreOneBinding> {

    public DirectStoreOneActivity() {
        super(ActivityDirectStoreOneBinding.class);
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        getViewbinding().termPolicyBinding.acceptTermPolicy.setOnRippleCompleteListener(new TermPolicyRippleListener(this));
        getViewbinding().termPolicyBinding.normalProductAction.setOnRippleCompleteListener(new ForwardingHandler(this));
        // Routes the finishAction hook through showAdsThenFinish, the same path the back button
        // takes.
        finishAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showAdsThenFinish();
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Returned by getBillingRepository. Nothing in this class assigns it, so it must be set before
     * the base asks for the repository.
     */
    public BillingClientManager billingClientManager;

    /**
     * Used only by showAdsThenFinish and must be set before the open-ad path runs.
     */
    public AdsManager adsManager;

    @Override
    public BillingClientManager getBillingRepository() {
        return this.billingClientManager;
    }


    @Override
    public BaseSubscriptionAdapter<?> getStoreAdapter() {
        return new SkuAdapter();
    }

    @Override
    public boolean isPurchaseEnabled() {
        return false;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return getViewbinding().listView;
    }

    @Override
    public void onPurchasesUpdated(List<? extends Purchase> list) {
        // An empty update leaves the screen open.
        if (!list.isEmpty()) {
            finish();
        }
    }

    @Override
    public void onSkuDetailsLoaded(List<SkuInfo> skuList, List<SkuInfo> productList) {
        super.onSkuDetailsLoaded(skuList, productList);
        // Keeps the first product flagged as trial. For [A, B trial, C trial], the title shows B's
        // trial text, and with no trial product the title is hidden.
        List<SkuInfo> mList = productList;
        SkuInfo trialSku = null;
        for (SkuInfo it : mList) {
            if (it.isTrial()) {
                trialSku = it;
                break;
            }
        }
        View trialValueTextView = getViewbinding().titleView;
        trialValueTextView.setVisibility(trialSku != null ? View.VISIBLE : View.GONE);
        if (trialSku != null) {
            getViewbinding().titleView.setText(TrialTextSpans.trialText(this, trialSku));
        }
    }

    @Override
    public DirectStoreBenefitAdapter getProductAdapter() {
        return new DirectStoreBenefitAdapter(this, R.layout.item_benefit_d_store_one, true);
    }

    @Override
    public RecyclerView getRecyclerView2() {
        RecyclerView benefitListView = getViewbinding().rvButtons;
        // Each call installs a new LinearLayoutManager on the same view before returning it.
        benefitListView.setLayoutManager(new LinearLayoutManager(this));
        return benefitListView;
    }

    @Override
    public RippleView getRippleView() {
        return getViewbinding().rippleView;
    }

    @Override
    public AppCompatTextView getActionButton() {
        return null;
    }

    @Override
    public AppCompatTextView getPriceText() {
        return getViewbinding().termPolicyBinding.normalProductPrice;
    }

    public final void showAdsThenFinish() {
        // A missing extra defaults to false, and then the screen finishes at once. Only true hands
        // finishing to the open ad's callback.
        boolean openAdsShowed = getIntent().getBooleanExtra("IS_OPEN_ADS_SHOWED_EXTRA", false);
        if (openAdsShowed) {
            // mask 10: the second and fourth arguments take their default values
            adsManager.showOpenAd(this, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    finish();
                    return Unit.INSTANCE;
                }
            }, null);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called, so the activity closes only through
        // showAdsThenFinish.
        showAdsThenFinish();
    }
}
