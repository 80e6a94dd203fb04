/*
 * Shows subscription products as rows with a single selected position, where -1 means none.
 * setSkuList picks the first trial product when nothing is selected yet and falls back to the
 * first row. setSelectedPosition stores the choice and redraws the list. The click listener added
 * in createViewHolder receives both the holder and this adapter. bindViewHolder styles each row
 * from its selection state and the badge and purchased flags passed to it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import co.solvaza.library.objects.SkuInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import co.solvaza.castandroid.R;

public final class SkuListAdapter extends BaseSubscriptionAdapter {
  public int selectedPosition = -1;

  // the items are a new empty list when the low bit of defaults is set, otherwise the passed list
  public SkuListAdapter(List list, int defaults) {
    // When the low bit of defaults is clear, the passed list reaches requireItems.
    super(requireItems((defaults & 1) != 0 ? new ArrayList<SkuInfo>() : list), false);
  }

  /**
   * Throws NullPointerException when items is null, so a null list passed with the low bit clear
   * fails at construction.
   */
  private static List<SkuInfo> requireItems(List<SkuInfo> items) {
    Intrinsics.checkNotNullParameter(items, "items");
    return items;
  }

  @Override
  public BaseViewHolder createViewHolder(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    SkuViewHolder skuViewHolder = new SkuViewHolder(view);
    View root = skuViewHolder.root;
    // The click listener is attached only when the row contains an item_root view.
    if (root != null) {
      root.setOnClickListener(new ViewClickListener(skuViewHolder, this));
    }

    return skuViewHolder;
  }

  @Override
  public void setSkuList(List data) {
    super.setSkuList(data);
    // A selection made earlier survives a new list; only an unset selection triggers the default
    // choice. For items A, B, C whose isTrial values are false, true, true, the loop stops at
    // index 1. With no trial item it sets -1, and the check below picks 0 when skuList is not
    // empty.
    if (this.selectedPosition == -1) {
      Iterator iterator = data.iterator();
      int index = 0;
      // selects the first trial item, or none
      while (true) {
        if (iterator.hasNext()) {
          if (!((SkuInfo) iterator.next()).isTrial()) {
            index++;
            continue;
          }
        } else {
          index = -1;
        }

        this.setSelectedPosition(index);
        break;
      }
    }

    if (this.selectedPosition == -1 && !this.skuList.isEmpty()) {
      this.setSelectedPosition(0);
    }
  }

  @Override
  public void bindViewHolder(BaseViewHolder holder, int position, SkuInfo skuInfo, String price, String subscriptionPeriod, String displayName, String subTitle, boolean isPurchased, String badgeLabel, boolean showSubscriptionText, boolean forceShowLabel, boolean hideSubtitle, boolean showSubtitle) {
    // Every view is null-checked because the holder's lookups may find nothing for some ids.
    SkuViewHolder viewHolder = (SkuViewHolder) holder;
    Intrinsics.checkNotNullParameter(price, "price");
    Intrinsics.checkNotNullParameter(subscriptionPeriod, "subscriptionPeriod");
    Intrinsics.checkNotNullParameter(displayName, "displayName");
    // When forceShowLabel is set and a badge label exists, title and price are hidden and the
    // badge is made visible further down.
    boolean isBadgeOrPurchased = forceShowLabel && badgeLabel != null;
    boolean isSelected = this.selectedPosition == position;

    AppCompatTextView title = viewHolder.title;
    if (title != null) {
      int titleMargin = (int) viewHolder.itemView.getResources().getDimension(R.dimen.sku_title_margin_start);
      title.setText(displayName);
      // The title gets the start margin whenever either flag is set, and a zero margin only when
      // neither is.
      NativeAdBinder.applyLayout(title, null, !isBadgeOrPurchased && !isPurchased ? 0 : titleMargin, null, null);
      title.setVisibility(!isBadgeOrPurchased ? View.VISIBLE : View.GONE);
    }

    AppCompatCheckBox checkBox = viewHolder.checkBox;
    if (checkBox != null) {
      checkBox.setButtonDrawable(isSelected ? R.drawable.ic_ds_onboard_check_selector_free_trial : R.drawable.ic_ds_onboard_check_selector_gray);
      checkBox.setChecked(isSelected);
    }

    AppCompatTextView priceView = viewHolder.price;
    if (priceView != null) {
      priceView.setText(price);
      priceView.setVisibility(!isBadgeOrPurchased ? View.VISIBLE : View.GONE);
    }

    AppCompatTextView period = viewHolder.period;
    if (period != null) {
      period.setVisibility(!showSubscriptionText ? View.GONE : View.VISIBLE);
      // A type code of 0 gives an empty label, and any other code is turned into text by
      // EnumNames.nameOf.
      int code = skuInfo.getSku().getType();
      String label;
      if (code != 0) {
        label = EnumNames.nameOf(code);
      } else {
        label = null;
      }

      period.setText(label == null ? "" : label);
    }

    ViewGroup container = viewHolder.container;
    if (container != null) {
      Context context = viewHolder.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
      // A list with a single row always uses the selected background, whatever selectedPosition
      // holds.
      container.setBackground(ContextCompat.getDrawable(context, this.getItemCount() != 1 && !isSelected ? R.drawable.bg_row_default_2 : R.drawable.bg_row_selected_2));
    }

    Context context = viewHolder.itemView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
    // Selected rows use the highlight color and others black, applied alike to title, subtitle,
    // price and badge.
    int color = ContextCompat.getColor(context, isSelected ? R.color.sku_selected_text : R.color.black);
    TextView titleLabel = viewHolder.title;
    if (titleLabel != null) {
      titleLabel.setTextColor(color);
    }

    TextView subtitleLabel = viewHolder.subtitle;
    if (subtitleLabel != null) {
      subtitleLabel.setTextColor(color);
    }

    TextView priceLabel = viewHolder.price;
    if (priceLabel != null) {
      priceLabel.setTextColor(color);
    }

    TextView badgeLabelView = viewHolder.badge;
    if (badgeLabelView != null) {
      badgeLabelView.setTextColor(color);
    }

    AppCompatTextView subtitle = viewHolder.subtitle;
    if (subtitle != null) {
      // The subtitle is shown only for purchased rows that are not showing the badge.
      subtitle.setVisibility(isPurchased && !isBadgeOrPurchased ? View.VISIBLE : View.GONE);
      subtitle.setText(subTitle);
    }

    Guideline guideline = viewHolder.guideline;
    if (guideline != null) {
      // The guideline sits at 1.0 for plain rows and at 0.5 when a badge or purchase is shown.
      guideline.setGuidelinePercent(!isBadgeOrPurchased && !isPurchased ? 1.0F : 0.5F);
    }

    View badge = viewHolder.badge;
    if (badge != null) {
      badge.setVisibility(isBadgeOrPurchased ? View.VISIBLE : View.GONE);
    }

    AppCompatImageView icon = viewHolder.icon;
    if (icon != null) {
      // The offer icon appears only on purchased rows, with a separate image for the selected
      // state.
      if (isPurchased) {
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(isSelected ? R.drawable.ic_best_offer_selected : R.drawable.ic_best_offer_default);
      } else {
        icon.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Setting the current value again does nothing. Any change redraws the whole list, so both the
   * old and the new row update.
   */
  public final void setSelectedPosition(int value) {
    int oldPosition = this.selectedPosition;
    if (oldPosition == value) {
      return;
    }

    this.selectedPosition = value;
    if (oldPosition != -1) {
      this.notifyDataSetChanged();
    }

    if (this.selectedPosition != -1) {
      this.notifyDataSetChanged();
    }
  }

  /**
   * Reports false while this adapter keeps its own selection in selectedPosition.
   */
  @Override
  public boolean isSelectionEnabled() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_ds_ob_v1;
  }

  /**
   * Looks up each row view by id once. findViewById returns null for ids missing from the layout,
   * which is why bindViewHolder checks every field.
   */
  public static final class SkuViewHolder extends BaseViewHolder {
    public final View root;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView price;
    public final AppCompatTextView period;
    public final ConstraintLayout container;
    public final AppCompatCheckBox checkBox;
    public final Guideline guideline;
    public final AppCompatTextView badge;
    public final AppCompatImageView icon;

    public SkuViewHolder(View view) {
      super(view);
      this.root = view.findViewById(R.id.item_root);
      this.title = (AppCompatTextView) view.findViewById(R.id.item_title);
      this.subtitle = (AppCompatTextView) view.findViewById(R.id.item_info);
      this.price = (AppCompatTextView) view.findViewById(R.id.item_price);
      this.period = (AppCompatTextView) view.findViewById(R.id.item_additional_info);
      this.container = (ConstraintLayout) view.findViewById(R.id.item_container);
      this.checkBox = (AppCompatCheckBox) view.findViewById(R.id.item_checkbox);
      this.guideline = (Guideline) view.findViewById(R.id.item_guideline);
      this.badge = (AppCompatTextView) view.findViewById(R.id.item_badge);
      this.icon = (AppCompatImageView) view.findViewById(R.id.item_thumbnail);
    }
  }
}
