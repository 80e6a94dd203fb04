/*
 * Billing hook for the store tab. The constructor hands the activity, billing manager, adapter,
 * loading flag and list view to StoreManager, along with fixed view and source labels. When SKU
 * details load, it writes subscription terms into the store fragment's price text view. Purchase
 * updates are ignored here.
 */
package co.solvaza.castandroid.views.settings;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.databinding.ActivityMainBinding;
import co.solvaza.castandroid.databinding.LayoutTermPolicyBinding;
import co.solvaza.castandroid.databinding.ViewStoreBinding;
import co.solvaza.library.objects.SkuInfo;
import co.solvaza.library.views.base.CommonBaseActivity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.StoreManager;
import unnamed.BillingClientManager;
import unnamed.BillingConfig;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SkuAdapter;

public final class StoreBillingListener extends StoreManager {
   public final StoreTabFragment fragment;

   public StoreBillingListener(CommonBaseActivity<ActivityMainBinding> activity, StoreTabFragment fragment, BillingClientManager billingClientManager, SkuAdapter state, boolean showLoading, RecyclerView listView) {
      // 1024 is the default-argument mask for the remaining parameters
      super(activity, billingClientManager, state, showLoading, false, listView, "StoreView", "", false, "MainView->SettingView", null);
      this.fragment = fragment;
   }

   @Override
   public void onPurchasesUpdated(List<? extends Purchase> purchases) {
   }

   @Override
   public void onSkuDetailsLoaded(List<SkuInfo> loadedSkus, List<SkuInfo> skuList) {
      // Collects every SKU of product type "subs" from skuList, keeping list order; loadedSkus is
      // not read.
      ArrayList subscriptions = new ArrayList<>();
      Iterator<SkuInfo> iterator = skuList.iterator();

      while (iterator.hasNext()) {
         SkuInfo sku = iterator.next();
         if (Intrinsics.areEqual(sku.getSku().getSkuDetails().getProductType(), "subs")) {
            subscriptions.add(sku);
         }
      }

      iterator = skuList.iterator();

      SkuInfo inAppSku;
      // Picks the first "inapp" SKU, or null if there is none; for example, a list of [subs,
      // inapp, inapp] yields the second entry.
      while (true) {
         if (!iterator.hasNext()) {
            inAppSku = null;
            break;
         }

         inAppSku = iterator.next();
         if (Intrinsics.areEqual(inAppSku.getSku().getSkuDetails().getProductType(), "inapp")) {
            break;
         }
      }

      TextView termsView = null;
      // If the fragment's binding or its terms layout is gone, the text is left unchanged.
      ViewStoreBinding binding = this.fragment.binding;
      if (binding != null) {
         LayoutTermPolicyBinding termPolicy = binding.termPolicy;
         if (termPolicy != null) {
            termsView = termPolicy.normalProductPrice;
         }
      }

      if (termsView != null) {
         // The terms text is built from all collected subscriptions and the single in-app SKU,
         // which may be null.
         termsView.setText(BillingConfig.instance.buildSubscriptionTerms(subscriptions, inAppSku));
      }

   }
}
