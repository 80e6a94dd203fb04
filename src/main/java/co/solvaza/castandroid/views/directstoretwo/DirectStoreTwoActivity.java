/*
 * Shows the second direct-store screen. setupView posts a show event, starts a StoreManager that
 * loads products into the first list, fills a two-column benefit grid and wires the term links and
 * the action ripple. When product details arrive, the manager's callback builds the subscription
 * terms text and an optional trial description. A non-empty purchase update finishes the activity.
 * Back presses go through showAdsThenFinish, which either finishes directly or waits on the open
 * ad's callbacks.
 */
package co.solvaza.castandroid.views.directstoretwo;

import co.solvaza.library.managers.EventManager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.R;
import co.solvaza.castandroid.databinding.FragmentOnboardV2DirectStoreBinding;
import co.solvaza.castandroid.management.ShowDSOBEvent;
import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.views.base.CommonBaseActivity;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AdsManager;
import unnamed.BillingClientManager;
import unnamed.BillingConfig;
import unnamed.StoreManager;
import unnamed.DirectStoreBenefitAdapter;
import unnamed.SkuListAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MultiCallback;
import unnamed.TrialTextSpans;
import unnamed.TermLinkClickListener;
import unnamed.TermPolicyClickListener;
import kotlin.Unit;

public final class DirectStoreTwoActivity extends Hilt_DirectStoreTwoActivity<FragmentOnboardV2DirectStoreBinding> {

    public DirectStoreTwoActivity() {
        super(FragmentOnboardV2DirectStoreBinding.class);
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        // Postpones the activity's enter transition before the views are filled.
        postponeEnterTransition();
        EventManager.post(new ShowDSOBEvent());
        FragmentOnboardV2DirectStoreBinding binding = getViewbinding();
        BillingClientManager billingRepository = billingClientManager;
        SkuListAdapter config = new SkuListAdapter(null, 1);
        RecyclerView rvAdaptive = binding.firstRecycler;
        // Nested scrolling is turned off so the product list scrolls with its parent rather than
        // on its own.
        rvAdaptive.setNestedScrollingEnabled(false);
        // The anonymous subclass overrides the manager's two callbacks so that billing results
        // update this screen. The binding class's simple name is passed twice as a label, and the
        // next-to-last argument is the screen tag "Onboard".
        new StoreManager(
                this,
                billingRepository,
                config,
                false,
                true,
                rvAdaptive,
                binding.getClass().getSimpleName(),
                binding.getClass().getSimpleName(),
                false,
                "Onboard",
                null
        ) {
            @Override
            public void onPurchasesUpdated(List<? extends Purchase> list) {
                CommonBaseActivity activity = DirectStoreTwoActivity.this;
                Objects.requireNonNull(activity);
                // Any purchase in the update closes the screen. An empty list leaves it open.
                if (!list.isEmpty()) {
                    activity.finish();
                }
            }

            @Override
            public void onSkuDetailsLoaded(List<SkuInfo> subscriptionList, List<SkuInfo> inappList) {
                CommonBaseActivity activity = DirectStoreTwoActivity.this;
                Objects.requireNonNull(activity);
                SkuInfo trialSku = null;
                // All three scans read the second list, inappList. For [A subs trial, B inapp, C
                // subs], realSubscription is [A, C], inappSku is B and trialSku is A.
                List<SkuInfo> realSubscription = new ArrayList<>();
                for (Object it : inappList) {
                    if (Intrinsics.areEqual(((SkuInfo) it).getSku().getSkuDetails().getProductType(), "subs")) {
                        realSubscription.add((SkuInfo) it);
                    }
                }

                // Only the first inapp entry is kept. With none, inappSku stays null and is passed
                // on as null.
                SkuInfo inappSku = null;
                for (Object it : inappList) {
                    if (Intrinsics.areEqual(((SkuInfo) it).getSku().getSkuDetails().getProductType(), "inapp")) {
                        inappSku = (SkuInfo) it;
                        break;
                    }
                }

                for (Object it : inappList) {
                    if (((SkuInfo) it).isTrial()) {
                        trialSku = (SkuInfo) it;
                        break;
                    }
                }

                // The terms text under the price is built from every subs entry plus the first
                // inapp one.
                binding.layoutTermPolicy.normalProductPrice.setText(BillingConfig.instance.buildSubscriptionTerms(realSubscription, inappSku));

                View trialValueTextView = binding.descriptionText;
                // The description is visible only when some entry is a trial and is hidden
                // otherwise.
                trialValueTextView.setVisibility(trialSku != null ? View.VISIBLE : View.GONE);
                if (trialSku != null) {
                    binding.descriptionText.setText(TrialTextSpans.highlightedTrialText(activity, trialSku));
                }
            }
        }.start();
        DirectStoreBenefitAdapter adapter = new DirectStoreBenefitAdapter(this, R.layout.item_d_store_benefit_2, true);
        // With two columns, the benefits lay out in pairs across each row.
        binding.secondRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.secondRecycler.setAdapter(adapter);
        // The items come from the shared billing config, so this grid shows the same benefit list
        // that the config holds.
        adapter.setItems(BillingConfig.instance.getDirectStoreBenefits());
        binding.layoutTermPolicy.normalProductAction.setOnClickListener(new TermLinkClickListener(this));
        binding.layoutTermPolicy.acceptTermPolicy.setOnClickListener(new TermPolicyClickListener(this));
        binding.rippleView.setOnRippleCompleteListener(new MultiCallback(this));
        View txtOnBoardingContinue = binding.footerText;
        // The footer continue text is hidden on this screen.
        txtOnBoardingContinue.setVisibility(View.GONE);

    }

    /**
     * Passed to the StoreManager in setupView. Nothing here assigns it, so it must be set before
     * setupView runs.
     */
    public BillingClientManager billingClientManager;

    /**
     * Used only by showAdsThenFinish and must be set before the open-ad path runs.
     */
    public AdsManager adsManager;

    public final void showAdsThenFinish() {
        // A missing extra defaults to false and the activity finishes at once. With true, whether
        // finishing happens now or after the ad closes depends on the shown flag.
        boolean openAdsShowed = getIntent().getBooleanExtra("IS_OPEN_ADS_SHOWED_EXTRA", false);
        if (openAdsShowed) {
            // No full-screen callback: finishing follows the close (resumedCallback) or a failed show.
            adsManager.showOpenAd(this, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    finish();
                    return Unit.INSTANCE;
                }
            }, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean shown) {
                    if (!(Boolean) shown) {
                        finish();
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling is skipped, so closing always runs through showAdsThenFinish.
        showAdsThenFinish();
    }
}
