/*
 * Store tab. setupView starts a billing listener that fills the product list and the terms text,
 * then attaches click listeners to the two terms-and-policy rows. Billing starts only when the
 * host activity is a CommonBaseActivity. The two click listeners are set whatever the host type,
 * as long as the binding and views exist.
 */
package co.solvaza.castandroid.views.settings;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.databinding.LayoutTermPolicyBinding;
import co.solvaza.castandroid.databinding.ViewStoreBinding;
import co.solvaza.library.views.base.CommonBaseActivity;

import unnamed.BillingClientManager;
import unnamed.FirstTermClickListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SecondTermClickListener;
import unnamed.SkuAdapter;

public final class StoreTabFragment extends Hilt_StoreTabFragment<ViewStoreBinding> {
   public static final int DEFAULT_TAB_INDEX = 0;
   /**
    * Must be assigned before setupView when the host is a CommonBaseActivity, otherwise setupView
    * throws.
    */
   public BillingClientManager billingClientManager;

   public StoreTabFragment() {
      super(ViewStoreBinding.class);
   }

   @Override
   public void setupView(Bundle savedInstanceState) {
      FragmentActivity activity = this.requireActivity();
      CommonBaseActivity baseActivity;
      if (activity instanceof CommonBaseActivity) {
         baseActivity = (CommonBaseActivity) activity;
      } else {
         baseActivity = null;
      }

      LayoutTermPolicyBinding termPolicy;
      if (baseActivity != null) {
         BillingClientManager manager = this.billingClientManager;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
            throw null;
         }

         // Each setupView run creates a fresh SkuAdapter. The listener gets loading display turned
         // off and the list view, which is null if the binding is.
         SkuAdapter state = new SkuAdapter();
         ViewStoreBinding binding = this.binding;
         RecyclerView listView = null;
         if (binding != null) {
            listView = binding.listView;
         }

         (new StoreBillingListener(baseActivity, this, manager, state, false, listView)).start();
      }

      ViewStoreBinding binding = this.binding;
      if (binding != null) {
         termPolicy = binding.termPolicy;
         if (termPolicy != null) {
            RelativeLayout rippleView = termPolicy.acceptTermPolicy;
            if (rippleView != null) {
               // Each listener receives this fragment; a second setupView replaces the earlier
               // listeners rather than adding more.
               rippleView.setOnClickListener(new FirstTermClickListener(this));
            }
         }
      }

      ViewStoreBinding binding2 = this.binding;
      if (binding2 != null) {
         termPolicy = binding2.termPolicy;
         if (termPolicy != null) {
            RelativeLayout rippleAction = termPolicy.normalProductAction;
            if (rippleAction != null) {
               rippleAction.setOnClickListener(new SecondTermClickListener(this));
            }
         }
      }

   }
}
