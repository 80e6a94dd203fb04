package co.solvaza.castandroid.views.onboarding.direct2;

import co.solvaza.library.objects.SkuInfo;

import unnamed.CollectionUtils;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.KotlinIntrinsics;
import unnamed.LambdaBase;
import unnamed.ListAdapterBase;
import unnamed.Pair2;
import unnamed.SkuListAdapter;
import unnamed.Unit;

/**
 * Handles a continue event. It buys the selected product as if it had been tapped, or completes
 * onboarding when nothing is found at the selected position.
 */
public final class ContinueEventObserver extends LambdaBase implements Function1 {
   public final OnboardDirectStoreV2Fragment fragment;

   @Override
   public Object invoke(Object value) {
      SkuListAdapter adapter = this.fragment.adapter;
      if (adapter == null) {
         KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      // If this lookup yields no item, the branch below completes onboarding instead of buying.
      SkuInfo info = CollectionUtils.getOrNull(adapter.items, adapter.selectedPosition);
      Pair2 selection;
      if (info != null) {
         selection = new Pair2<>(adapter.selectedPosition, info);
      } else {
         selection = null;
      }

      if (selection != null) {
         ListAdapterBase listAdapter = this.fragment.adapter;
         if (listAdapter == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         // Purchase the selected item as if it had been clicked
         Function2 itemClickListener = listAdapter.itemClickListener;
         // With no click listener set, a valid selection does nothing.
         if (itemClickListener != null) {
            itemClickListener.invoke(selection.first, selection.second);
         }
      } else {
         this.fragment.getViewModel().completeOnboarding();
      }

      return Unit.INSTANCE;
   }

   public ContinueEventObserver(OnboardDirectStoreV2Fragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
