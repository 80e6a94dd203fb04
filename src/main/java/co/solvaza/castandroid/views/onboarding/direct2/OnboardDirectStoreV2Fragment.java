/*
 * Onboarding store screen that shows purchasable SKUs, benefits and legal links, and finishes
 * onboarding through an OnboardViewModel scoped to the hosting activity. setupView holds back the
 * enter transition until the first pre-draw, and hands the SKU adapter to a StoreManager. That
 * manager's callbacks complete onboarding on a non-empty purchase update and fill in the price
 * terms and trial text once SKU details load. Once the view lifecycle reaches RESUMED, the screen
 * subscribes ContinueEventObserver to the view model's navigate event. billingClientManager,
 * adsManager and adapter are checked at each use and throw while still null.
 */
package co.solvaza.castandroid.views.onboarding.direct2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.databinding.FragmentOnboardV2DirectStoreBinding;
import co.solvaza.castandroid.management.ShowDSOBEvent;
import co.solvaza.castandroid.views.onboarding.OnboardViewModel;
import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdsManager;
import unnamed.StoreManager;
import unnamed.BillingClientManager;
import unnamed.CloseClickListener;
import unnamed.ContinueClickListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import co.solvaza.library.managers.EventManager;
import unnamed.DirectStoreBenefitAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.ObserverWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import co.solvaza.castandroid.R;
import co.solvaza.library.views.base.CommonBaseActivity;
import unnamed.PrivacyClickListener;
import kotlin.jvm.internal.Reflection;
import unnamed.RestoreClickListener;
import unnamed.TrialTextSpans;
import unnamed.SkuListAdapter;
import unnamed.BillingConfig;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.TermsClickListener;
import kotlin.Unit;

public final class OnboardDirectStoreV2Fragment extends Hilt_OnboardDirectStoreV2Fragment<FragmentOnboardV2DirectStoreBinding> {
   /**
    * Read only by showAdsThenComplete, which throws if the field is still null when an activity is
    * present.
    */
   public AdsManager adsManager;
   public BillingClientManager billingClientManager;
   /**
    * Created fresh on each setupView that has a binding; ContinueEventObserver throws if it reads
    * the field before then.
    */
   public SkuListAdapter adapter;
   /**
    * Takes store, extras and factory from the activity, so this fragment and the activity share
    * one OnboardViewModel, created on the first getViewModel call.
    */
   public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
      this, Reflection.getOrCreateKotlinClass(OnboardViewModel.class),
      new ActivityViewModelStoreProducer(this), new ActivityCreationExtrasProducer(null, this),
      new ActivityViewModelFactoryProducer(this)
   );

   public OnboardDirectStoreV2Fragment() {
      super(FragmentOnboardV2DirectStoreBinding.class);
   }

   @Override
   public void setupView(Bundle bundle) {
      // StartTransitionRunnable restarts the transition on the first pre-draw of the view.
      this.postponeEnterTransition();
      EventManager.post(new ShowDSOBEvent());
      FragmentOnboardV2DirectStoreBinding binding = this.binding;
      // With no binding, all UI setup is skipped, but the navigate-event subscription below is
      // still launched.
      if (binding != null) {
         BillingClientManager billingClientManager = this.billingClientManager;
         if (billingClientManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
            throw null;
         }

         // Default-argument constructor: mask 1 leaves the item list at its default
         SkuListAdapter adapter = this.adapter = new SkuListAdapter(null, 1);
         RecyclerView skuRecyclerView = binding.firstRecycler;
         skuRecyclerView.setNestedScrollingEnabled(false);
         // The tag and the screen name are both the binding class's simple name.
         String tag = binding.getClass().getSimpleName();
         String screenName = binding.getClass().getSimpleName();
         // The same adapter and first recycler go to StoreManager, which is started right away and
         // reports back through the two overrides below.
         new StoreManager((CommonBaseActivity) requireActivity(), billingClientManager, adapter, false, true, skuRecyclerView, tag, screenName, false, "Onboard", null) {
            @Override
            public void onPurchasesUpdated(List<? extends Purchase> purchases) {
               OnboardDirectStoreV2Fragment fragment = OnboardDirectStoreV2Fragment.this;
               // An empty purchase list is ignored, so only an actual purchase finishes onboarding
               // here.
               if (!purchases.isEmpty()) {
                  fragment.completeOnboarding();
               }
            }

            @Override
            public void onSkuDetailsLoaded(List<SkuInfo> list, List<SkuInfo> skus) {
               OnboardDirectStoreV2Fragment fragment = OnboardDirectStoreV2Fragment.this;
               // Only the skus argument is scanned; subscriptions keep their order from it, and
               // the first list is not used.
               ArrayList subscriptions = new ArrayList<>();
               for (SkuInfo sku : skus) {
                  if (Intrinsics.areEqual(sku.getSku().getSkuDetails().getProductType(), "subs")) {
                     subscriptions.add(sku);
                  }
               }

               // Takes the first in-app product, and stays null when none exists; that null is
               // passed on to buildSubscriptionTerms.
               SkuInfo inAppSku = null;
               for (SkuInfo sku : skus) {
                  if (Intrinsics.areEqual(sku.getSku().getSkuDetails().getProductType(), "inapp")) {
                     inAppSku = sku;
                     break;
                  }
               }

               // Takes the first trial SKU; for example, [monthly, yearly-trial, weekly-trial]
               // picks yearly-trial.
               SkuInfo trialSku = null;
               for (SkuInfo sku : skus) {
                  if (sku.isTrial()) {
                     trialSku = sku;
                     break;
                  }
               }

               // The binding is read again at callback time, and a null binding skips every UI
               // update.
               FragmentOnboardV2DirectStoreBinding binding = fragment.binding;
               if (binding != null) {
                  binding.layoutTermPolicy.normalProductPrice.setText(BillingConfig.instance.buildSubscriptionTerms(subscriptions, inAppSku));
                  // Hidden without a trial; when a trial exists but no context is available, the
                  // view is shown with its previous text.
                  binding.descriptionText.setVisibility(trialSku == null ? View.GONE : View.VISIBLE);
                  if (trialSku != null) {
                     Context context = fragment.getContext();
                     if (context != null) {
                        binding.descriptionText.setText(TrialTextSpans.highlightedTrialText(context, trialSku));
                     }
                  }
               }
            }
         }.start();
         Context context = this.getContext();
         if (context != null) {
            // Two columns, so five benefits take three rows.
            DirectStoreBenefitAdapter featureAdapter = new DirectStoreBenefitAdapter(context, R.layout.item_benefit_view_two, true);
            binding.secondRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            binding.secondRecycler.setAdapter(featureAdapter);
            featureAdapter.setItems(BillingConfig.instance.getDirectStoreBenefits());
         }

         View view = this.getView();
         if (view != null) {
            // Runs once, just before the root view first draws, so the postponed transition starts
            // with the laid-out view.
            OneShotPreDrawListener.add(view, new StartTransitionRunnable(view, this));
         }

         binding.layoutTermPolicy.normalProductAction.setOnClickListener(new TermsClickListener(this));
         binding.layoutTermPolicy.acceptTermPolicy.setOnClickListener(new PrivacyClickListener(this));
         // A footer tap goes through ContinueClickListener, and the footer is forced visible two
         // lines below.
         binding.footerText.setOnClickListener(new ContinueClickListener(this));
         binding.rippleView.setOnClickListener(new CloseClickListener(this));
         binding.footerText.setVisibility(View.VISIBLE);
         // restoreText is found by id from the root rather than through a binding field.
         binding.getRoot().findViewById(R.id.restoreText).setOnClickListener(new RestoreClickListener(this));
      }

      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

      // Registers the navigate-event observer inside a coroutine started by launchWhenResumed, so
      // registration waits until the view lifecycle is RESUMED.
      @DebugMetadata(c = "co.solvaza.castandroid.views.onboarding.direct2.OnboardDirectStoreV2Fragment$setupView$2", f = "OnBoardDirectStoreV2Fragment.kt", l = {}, m = "invokeSuspend")
      final class ObserveContinueEvent extends SuspendLambda implements Function2<Object, Object, Object> {
         @Override
         public Object invoke(Object scope, Object continuation) {
            Continuation completion = (Continuation)continuation;
            // Runs the body synchronously on a new instance and returns Unit; the scope argument
            // is not used.
            ObserveContinueEvent coroutine = new ObserveContinueEvent(completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }

         @Override
         public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            OnboardDirectStoreV2Fragment fragment = OnboardDirectStoreV2Fragment.this;
            LiveData continueEvent = fragment.getViewModel().getNavigateEventLive();
            LifecycleOwner viewLifecycleOwner = OnboardDirectStoreV2Fragment.this.getViewLifecycleOwner();
            ContinueEventObserver observer = new ContinueEventObserver(OnboardDirectStoreV2Fragment.this);
            // Bound to the view lifecycle owner, so the observer lives as long as the view.
            continueEvent.observe(viewLifecycleOwner, new ObserverWrapper(observer, 2));
            return Unit.INSTANCE;
         }

         public ObserveContinueEvent(Continuation<? super ObserveContinueEvent> completion) {
            super(2, (Continuation)completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each create yields a new instance tied to the given completion, so the null
            // completion passed at launch is not the one that runs.
            return (Continuation<Unit>)(Continuation)new ObserveContinueEvent((Continuation)completion);
         }
      }

      LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenResumed(new ObserveContinueEvent(null));
   }

   /**
    * Used by the StoreManager purchase callback and by the ad callback; both end up in the view
    * model.
    */
   public final void completeOnboarding() {
      this.getViewModel().completeOnboarding();
   }

   /**
    * The first call creates the view model or fetches it from the activity's store; later calls
    * return the same instance.
    */
   public final OnboardViewModel getViewModel() {
      return (OnboardViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Only a Boolean.TRUE result from showOpenAd leaves completion to the ad's callback; false,
    * null or a missing activity complete at once.
    */
   public final void showAdsThenComplete() {
      FragmentActivity activity = this.getActivity();
      Boolean adShown = null;
      if (activity != null) {
         AdsManager adsManager = this.adsManager;
         if (adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
         }

         final class CompleteOnboardingCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               OnboardDirectStoreV2Fragment.this.completeOnboarding();
               return Unit.INSTANCE;
            }

            public CompleteOnboardingCallback() {
               super(0);
            }
         }

         adShown = adsManager.showOpenAd(activity, null, new CompleteOnboardingCallback(), null);
      }

      // areEqual also covers the null adShown that remains when there is no activity.
      if (!Intrinsics.areEqual(adShown, Boolean.TRUE)) {
         this.completeOnboarding();
      }
   }
}
