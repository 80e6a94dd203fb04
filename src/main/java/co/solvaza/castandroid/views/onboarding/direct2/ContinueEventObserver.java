/*
 * Reacts to the view model's navigate event for the V2 store fragment: a valid selected SKU is
 * passed to the adapter's item click listener as if it had been tapped, and with no valid
 * selection onboarding is completed directly.
 */
package co.solvaza.castandroid.views.onboarding.direct2;

import co.solvaza.library.objects.SkuInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import unnamed.SkuListAdapter;
import kotlin.Unit;

public final class ContinueEventObserver extends Lambda implements Function1 {
   public final OnboardDirectStoreV2Fragment fragment;

   @Override
   public Object invoke(Object value) {
      SkuListAdapter adapter = this.fragment.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      // getOrNull returns null when the position is out of range (for example index 3 in a 2-item
      // list), so an invalid selection goes to completeOnboarding instead of throwing.
      SkuInfo info = (SkuInfo) CollectionsKt.getOrNull(adapter.skuList, adapter.selectedPosition);
      Pair<Integer, SkuInfo> selection;
      if (info != null) {
         selection = new Pair<>(adapter.selectedPosition, info);
      } else {
         selection = null;
      }

      if (selection != null) {
         // The adapter is read a second time and checked again in the same way as the first read.
         SkuListAdapter listAdapter = this.fragment.adapter;
         if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         // Purchase the selected item as if it had been clicked
         Function1<SkuInfo, Unit> itemClickListener = listAdapter.itemClickListener;
         // If no listener is set, a valid selection does nothing: no purchase and no completion.
         if (itemClickListener != null) {
            itemClickListener.invoke(selection.getSecond());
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
