/*
 * Fills rows of the manage-subscription layout with a subscription's name, a description, its
 * purchase date and a computed next date. The base adapter calls createViewHolder to wrap each
 * inflated row and bindViewHolder to fill it. bindViewHolder reads the first purchase and the
 * product details from the SkuInfo. The next date is the purchase time advanced by the free-trial
 * period, or by the introductory period when there is no free trial.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.solvaza.library.objects.SkuInfo;

import co.solvaza.castandroid.R;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ActiveSubscriptionAdapter extends BaseSubscriptionAdapter {
   public ActiveSubscriptionAdapter() {
      super();
   }

   @Override
   public BaseViewHolder createViewHolder(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      return new ActiveSubscriptionAdapter.SubscriptionViewHolder(view);
   }

   /**
    * Only price, subscriptionPeriod and displayName are null-checked, but info must be non-null
    * too, since its SKU is read below. Of the remaining arguments only label is used, as the first
    * format argument of the description.
    */
   @Override
   public void bindViewHolder(BaseViewHolder viewHolder, int position, SkuInfo info, String price, String subscriptionPeriod, String displayName, String label, boolean isSelected, String tag, boolean isFirst, boolean isLast, boolean isPurchased, boolean isExpanded) {
      ActiveSubscriptionAdapter.SubscriptionViewHolder holder = (ActiveSubscriptionAdapter.SubscriptionViewHolder)viewHolder;
      Intrinsics.checkNotNullParameter(price, "price");
      Intrinsics.checkNotNullParameter(subscriptionPeriod, "subscriptionPeriod");
      Intrinsics.checkNotNullParameter(displayName, "displayName");
      holder.titleView.setText((CharSequence)displayName);
      TextView descriptionView = holder.descriptionView;
      Context context = holder.itemView.getContext();
      Object[] formatArgs = new Object[2];
      int amount = 0;
      formatArgs[0] = label;
      // Lowering with the root locale keeps the case change the same on every device locale, so a
      // name containing "I" never becomes a dotless i.
      String lowerName = displayName.toLowerCase(Locale.ROOT);
      Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
      formatArgs[1] = lowerName;
      descriptionView.setText(context.getString(R.string.active_subscription_description, formatArgs));
      // Stays -1 when there is no purchase, and that value is then both the start of the date
      // arithmetic and the shown since date.
      long purchaseTime = -1L;
      List<Purchase> purchases = info.getSku().getPurchases();
      Purchase purchase = null;
      if(purchases != null) {
         purchase = (Purchase)CollectionsKt.firstOrNull(purchases);
      }

      ProductDetails skuDetails = info.getSku().getSkuDetails();
      if(purchase != null) {
         purchaseTime = purchase.getPurchaseTime();
      }

      // An empty free-trial period counts as none, and the introductory period is used instead. If
      // both are empty, the length check below gives a next time of 0.
      String period = BillingExtensions.getFreeTrialPeriod(skuDetails);
      boolean noTrialPeriod = false;
      if(period.length() == 0) {
         noTrialPeriod = true;
      }

      if(noTrialPeriod) {
         period = BillingExtensions.getIntroductoryPeriod(skuDetails);
      }

      // Period strings look like "P1M": a count followed by a unit letter
      long nextTime;
      // Only three-character periods are handled. "P1M" gives unit "M" and count 1, so one month
      // is added to the purchase time, while "P12M" falls through with nextTime 0.
      if(period.length() != 3) {
         nextTime = 0L;
      } else {
         Calendar calendar = Calendar.getInstance();
         calendar.setTimeInMillis(purchaseTime);
         int length = period.length();
         int unitLength = 1;
         if(length <= 1) {
            unitLength = length;
         }

         String unit = period.substring(length - unitLength);
         Intrinsics.checkNotNullExpressionValue(unit, "this as java.lang.String).substring(startIndex)");
         // The count is the single digit at index 1. If that character is not a digit, amount
         // keeps 0 and the date is unchanged.
         Integer count = StringsKt.toIntOrNull(String.valueOf(period.charAt(1)));
         if(count != null) {
            amount = count.intValue();
         }

         // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. A unit such as "W" matches
         // none of the three, so nextTime ends equal to the purchase time.
         if(Intrinsics.areEqual(unit, "Y")) {
            calendar.add(1, amount);
         }

         if(Intrinsics.areEqual(unit, "M")) {
            calendar.add(2, amount);
         }

         if(Intrinsics.areEqual(unit, "D")) {
            calendar.add(5, amount);
         }

         nextTime = calendar.getTimeInMillis();
      }

      holder.priceNextView.setText((CharSequence)DateFormatter.formatDate(nextTime));
      holder.sinceTimeView.setText((CharSequence)DateFormatter.formatDate(purchaseTime));

   }

   @Override
   public boolean isSelectionEnabled() {
      return false;
   }

   @Override
   public int getLayoutId() {
      return R.layout.item_manage_subscription;
   }

   /**
    * Holds the four text views that bindViewHolder writes. Each lookup is null-checked, so a
    * layout missing one of these ids fails when the holder is built rather than at bind time.
    */
   public static final class SubscriptionViewHolder extends BaseViewHolder {
      public final AppCompatTextView titleView;
      public final AppCompatTextView descriptionView;
      public final AppCompatTextView priceNextView;
      public final AppCompatTextView sinceTimeView;

      public SubscriptionViewHolder(View view) {
         super(view);
         View child = view.findViewById(R.id.cstHaveActiveSubs);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.cstHaveActiveSubs)");
         ConstraintLayout activeSubsLayout = (ConstraintLayout)child;
         child = view.findViewById(R.id.txtManageSubsTitle);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.txtManageSubsTitle)");
         this.titleView = (AppCompatTextView)child;
         child = view.findViewById(R.id.txtManageSubsDesc);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.txtManageSubsDesc)");
         this.descriptionView = (AppCompatTextView)child;
         child = view.findViewById(R.id.priceNextTextView);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.priceNextTextView)");
         this.priceNextView = (AppCompatTextView)child;
         child = view.findViewById(R.id.subsSinceTimeTextView);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.subsSinceTimeTextView)");
         this.sinceTimeView = (AppCompatTextView)child;
         child = view.findViewById(R.id.rltItemManageSubs);
         Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(R.id.rltItemManageSubs)");
         ConstraintLayout itemLayout = (ConstraintLayout)child;
      }
   }
}
