/*
 * Runs the onboarding flow. A ViewPager2 shows the intro pages from the view model, a row of
 * indicator views tracks the selected page, a next button is wired through NextClickListener, and
 * a banner ad loads into the layout. When the view model's finish event fires, the activity starts
 * MainActivity and calls finishAffinity. The view model comes lazily from a ViewModelLazy fed by
 * the three provider lambdas in this package; the pager adapter is also built on first use.
 */
package co.solvaza.castandroid.views.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import co.solvaza.castandroid.databinding.ActivityOnBoardingBinding;
import co.solvaza.castandroid.views.main.MainActivity;

import java.util.List;

import unnamed.AdsManager;
import unnamed.AppUtilsKt;
import unnamed.BillingClientManager;
import unnamed.ObserverWrapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.NextClickListener;
import unnamed.OnboardPagerAdapter;
import unnamed.OnboardPages;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class OnboardActivity extends Hilt_OnboardActivity<ActivityOnBoardingBinding> {
    public final Lazy viewModel;
    public final Lazy pagerAdapter;
    public static final int INITIAL_STEP;
    /**
     * Rewritten on every page change by the callback in setupView.
     */
    public int currentStep = 1;
    public BillingClientManager preferences;
    public AdsManager adsManager;

    public final OnboardViewModel getViewModel() {
        return (OnboardViewModel)this.viewModel.getValue();
    }

    @Override
    public void setupView(final Bundle savedInstanceState) {
        getViewModel().getFinishEventLive().observe(this, new ObserverWrapper(new Function1() {
            @Override
            public Object invoke(Object event) {
                Context context = OnboardActivity.this;

                try {
                    // A failed start is only logged; finishAffinity runs either way.
                    context.startActivity(new Intent(context, MainActivity.class));
                } catch (Exception e) {
                    AppUtilsKt.logException(e);
                }

                OnboardActivity.this.finishAffinity();
                return Unit.INSTANCE;
            }
        }, 1));
        final ActivityOnBoardingBinding binding = this.getViewbinding();
        final ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter((OnboardPagerAdapter)this.pagerAdapter.getValue());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // values()[position] throws if the pager has more pages than OnboardPages has
                // constants. Otherwise the ordinal equals position, since an enum's ordinal is its
                // index in values().
                OnboardActivity.this.currentStep = OnboardPages.values()[position].ordinal();
                final LinearLayout indicatorLayout = OnboardActivity.this.getViewbinding().indicatorContainer;
                Intrinsics.checkNotNullExpressionValue(indicatorLayout, "updateIntroIndicator$lambda$5");
                // Only the indicator of the selected page stays highlighted.
                int i = 0;

                for(int childCount = indicatorLayout.getChildCount(); i < childCount; ++i) {
                    View child = indicatorLayout.getChildAt(i);
                    Intrinsics.checkNotNullExpressionValue(child, "getChildAt(index)");
                    child.setSelected(false);
                }

                // Needs at least position+1 indicator children. Past the end, getChildAt returns
                // null and this call would throw.
                indicatorLayout.getChildAt(position).setSelected(true);
            }
        });
        // The intro contents must already hold a non-null list at setup, or the not-null check
        // below throws.
        List introContents = (List)this.getViewModel().getIntroContents().getValue();
        OnboardPagerAdapter adapter = (OnboardPagerAdapter)this.pagerAdapter.getValue();

        Intrinsics.checkNotNullParameter(introContents, "newList");
        // The adapter's list is cleared and refilled in place, then notifyDataSetChanged redraws
        // every page.
        adapter.getItems().clear();
        adapter.getItems().addAll(introContents);
        adapter.notifyDataSetChanged();

        binding.nextButton.setOnClickListener(new NextClickListener(this, binding));
        AdsManager adsManager = this.adsManager;
        // adsManager must have been assigned before setupView runs, or this throws.
        if (adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }

        // loadBanner receives the binding class's simple name and the onboarding FrameLayout as
        // its container.
        String simpleName = binding.getClass().getSimpleName();
        FrameLayout adsContainer = binding.layoutActivityOnboarding;
        Intrinsics.checkNotNullExpressionValue(adsContainer, "adsContainer");
        adsManager.loadBanner(simpleName, adsContainer);
    }

    public OnboardActivity() {
        super(ActivityOnBoardingBinding.class);
        OnboardViewModelFactoryProvider factoryProducer = new OnboardViewModelFactoryProvider((OnboardActivity)this);
        // The view model resolves on the first getViewModel call, using this activity's store, the
        // Hilt-wrapped default factory and the default creation extras.
        this.viewModel = (Lazy)(new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardViewModel.class), new OnboardViewModelStoreProvider((OnboardActivity)this), (Function0)factoryProducer, new OnboardCreationExtrasProvider(null, this)));
        // Built on first use, which happens inside setupView.
        this.pagerAdapter = LazyKt.lazy((Function0)(new Function0<OnboardPagerAdapter>() {
            public final OnboardPagerAdapter invoke() {
                return new OnboardPagerAdapter((OnboardActivity)OnboardActivity.this);
            }
        }));
    }

    static {
        INITIAL_STEP = 0;
    }
}
