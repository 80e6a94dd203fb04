/*
 * Binds subscription product rows in a list and tracks one chosen row in selectedPosition.
 * setSkuList picks a default choice, the first trial product or else row 0, only while nothing is
 * chosen; row clicks go to ViewClickListener, and setSelectedPosition refreshes the old and new
 * rows. bindViewHolder styles each row from its flags: chosen, highlighted with a description
 * (trial styling), hideName, showPrice, showSubtitle and hidePrice decide checkbox art, colors,
 * texts, visibilities and background. SkuViewHolder looks up the row's views, of which only the
 * title must exist.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import co.solvaza.library.objects.SkuInfo;

import java.util.Iterator;
import java.util.List;
import co.solvaza.castandroid.R;

public final class SkuAdapter extends BaseSubscriptionAdapter {

  /**
   * -1 means no row is chosen; setSkuList only picks a default while it is -1.
   */
  public int selectedPosition;

  public SkuAdapter() {
    super();
    this.selectedPosition = -1;
  }

  @Override
  public boolean isSelectionEnabled() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_direct_store_one;
  }

  /**
   * Clicks on the item_root view go to ViewClickListener with this holder and adapter; a layout
   * without item_root gets no click handling.
   */
  @Override
  public BaseViewHolder createViewHolder(View view) {
    SkuViewHolder holder;
    holder = new SkuViewHolder(view);
    View root = holder.root;
    if (root != null) root.setOnClickListener(
        new ViewClickListener(holder, this));
    return holder;
  }

  /**
   * An existing selection is kept even if the new list is shorter. Example: with nothing chosen,
   * rows [monthly, weekly trial, yearly] select 1; with no trial row the fallback below selects 0;
   * an empty list leaves -1.
   */
  @Override
  public void setSkuList(List list) {
    super.setSkuList(list);
    if (selectedPosition == -1) {
      List listLocal;
      listLocal = list;
      int selectPosition = -1;
      int index;
      boolean has_next;
      SkuInfo skuInfo;
      Iterator iterator = listLocal.iterator();
      index = 0;
      // select the first trial sku, if any
      do {
        // index counts the non-trial rows passed, so it equals the position of the first trial row
        // when the loop breaks.
        has_next = iterator.hasNext();
        if (!has_next) break;
        skuInfo = (SkuInfo) iterator.next();
        if (!skuInfo.isTrial()) {
          ++index;
        } else {
          selectPosition = index;
          break;
        }
      } while (true);
      setSelectedPosition(selectPosition);
    }
    if (selectedPosition == -1) {
      // Reads the adapter's skuList after super.setSkuList; row 0 is chosen only when it holds any
      // rows.
      boolean samePosition = skuList.isEmpty();
      if (!samePosition) {
        setSelectedPosition(0);
      }
    }
  }

  /**
   * price, subscriptionPeriod and displayName must be non-null, or checkNotNullParameter throws
   * before any view is touched.
   */
  @Override
  public void bindViewHolder(BaseViewHolder baseViewHolder, int position, SkuInfo skuInfo,
      String price, String subscriptionPeriod, String displayName, String name, boolean hideName,
      String description, boolean showPrice, boolean isHighlighted, boolean showSubtitle,
      boolean hidePrice) {
    SkuViewHolder viewHolder = (SkuViewHolder) baseViewHolder;
    Intrinsics.checkNotNullParameter(price, "price");
    Intrinsics.checkNotNullParameter(subscriptionPeriod, "subscriptionPeriod");
    Intrinsics.checkNotNullParameter(displayName, "displayName");
    // Rows that are highlighted and have a description get the trial styling: hidden title and
    // price, visible trial badge, trial checkbox and trial background.
    boolean isTriadSubscription = false;
    if (isHighlighted && description != null) {
      isTriadSubscription = true;
    }
    boolean isChosen = false;
    if (selectedPosition == position) {
      isChosen = true;
    }
    AppCompatCheckBox checkBoxLocal = viewHolder.checkBox;
    if (checkBoxLocal != null) {
      int checkBoxSelectedId;
      // Chosen trial rows use the free-trial selector, other chosen rows the normal selector, and
      // unchosen rows the gray one.
      checkBoxSelectedId = isChosen ? (isTriadSubscription ? R.drawable.ic_ds_onboard_check_selector_free_trial : R.drawable.ic_ds_onboard_check_selector) : R.drawable.ic_ds_onboard_check_selector_gray;
      checkBoxLocal.setButtonDrawable(checkBoxSelectedId);
      checkBoxLocal.setChecked(isChosen);
    }

    Context colorContext = viewHolder.itemView.getContext();
    Intrinsics.checkNotNullExpressionValue(colorContext, "itemView.context");
    boolean useAccentColors = false;
    if (isChosen && isTriadSubscription) {
      useAccentColors = true;
    }
    // Accent color only for a chosen trial row, black otherwise, applied to title, subtitle, price
    // and trial badge.
    int textColor = useAccentColors ? R.color.sku_selected_text : R.color.black;
    int skuTextColor = ContextCompat.getColor(colorContext, textColor);
    viewHolder.titleView.setTextColor(skuTextColor);
    AppCompatTextView skuView = viewHolder.subtitleView;
    if (skuView != null) {
      skuView.setTextColor(skuTextColor);
    }

    skuView = viewHolder.priceView;
    if (skuView != null) {
      skuView.setTextColor(skuTextColor);
    }

    skuView = viewHolder.trialLabel;
    if (skuView != null) {
      skuView.setTextColor(skuTextColor);
    }
    viewHolder.titleView.setText(displayName);
    AppCompatTextView subTitle;

    if (viewHolder.subtitleView != null) {
      subTitle = viewHolder.subtitleView;
      // Subtitle shows only when hideName is set on a non-trial row; e.g. hideName true with trial
      // false gives VISIBLE, with trial true gives GONE.
      int visibility = hideName && !isTriadSubscription ? View.VISIBLE : View.GONE;
      subTitle.setVisibility(visibility);
    }

    Guideline guideline;
    if (viewHolder.guideline != null) {
      guideline = viewHolder.guideline;
      // The guideline sits at half width for trial or hideName rows and at full width otherwise.
      float guidelineValue = isTriadSubscription || hideName ? 0.5f : 1.0f;
      guideline.setGuidelinePercent(guidelineValue);
    }

    int margin = (int) viewHolder.itemView.getResources().getDimension(R.dimen.sku_title_margin_start);
    // Title start margin is the sku_title_margin_start dimension in those same cases and 0
    // otherwise.
    int marginStart = isTriadSubscription || hideName ? margin : 0;
    NativeAdBinder.applyLayout(viewHolder.titleView, null, marginStart, null, null);
    subTitle = viewHolder.subtitleView;
    if (subTitle != null) {
      subTitle.setText(name);
    }
    //Displays the full subscription price
    subTitle = viewHolder.priceView;
    if (subTitle != null) {
      subTitle.setText(price);
    }

    int visibility = 0;
    if (viewHolder.labelView != null) {
      TextView textView = viewHolder.labelView;
      textView.setVisibility(showPrice ? View.VISIBLE : View.GONE);
    }

    TextView textView = viewHolder.labelView;
    if (textView != null) {
      // When nameOf gives null the label is cleared to an empty string, the same as for type 0.
      int type = skuInfo.getSku().getType();
      String typeName;
      // 0 stands for a missing type
      if (type != 0) {
        typeName = EnumNames.nameOf(type);
      } else {
        typeName = null;
      }
      textView.setText(typeName == null ? "" : typeName);
    }
    ConstraintLayout layout = viewHolder.container;
    if (layout != null) {
      Drawable drawableContainer;
      Context context = viewHolder.itemView.getContext();
      int drawableId = isTriadSubscription ? R.drawable.bg_row_free_trial_selected : R.drawable.bg_row_selected;
      // Unchosen rows get the default background unless the list holds exactly one row; e.g. with
      // 3 rows an unchosen row gets bg_row_default, while a sole unchosen row still gets a
      // selected background.
      drawableId = getItemCount() != 1 && !isChosen ? R.drawable.bg_row_default : drawableId;
      drawableContainer = ContextCompat.getDrawable(context, drawableId);
      layout.setBackground(drawableContainer);
    }

    // Reapplies the accent-or-black color to the four text views, so the showSubtitle colors below
    // are set last and win.
    int skuTextColor1 = ContextCompat.getColor(viewHolder.itemView.getContext(),
        isChosen && isTriadSubscription ? R.color.sku_selected_text : R.color.black);
    viewHolder.titleView.setTextColor(skuTextColor1);
    AppCompatTextView skuTextView = viewHolder.subtitleView;
    if (skuTextView != null) {
      skuTextView.setTextColor(skuTextColor1);
    }
    skuTextView = viewHolder.priceView;
    if (skuTextView != null) {
      skuTextView.setTextColor(skuTextColor1);
    }

    skuTextView = viewHolder.trialLabel;
    if (skuTextView != null) {
      skuTextView.setTextColor(skuTextColor1);
    }
    // showSubtitle recolors title, subtitle and price, but not the trial badge.
    if (showSubtitle) {
      AppCompatTextView subtitleText = viewHolder.titleView;
      Context context = viewHolder.itemView.getContext();

      subtitleText.setTextColor(ContextCompat.getColor(context, R.color.sku_subtitle));
      AppCompatTextView subtitle = viewHolder.subtitleView;
      if (subtitle != null) {
        Context itemContext = viewHolder.itemView.getContext();

        subtitle.setTextColor(ContextCompat.getColor(itemContext, R.color.sku_subtitle));
      }
      AppCompatTextView priceView = viewHolder.priceView;
      if (priceView != null) {
        Context priceContext = viewHolder.itemView.getContext();

        priceView.setTextColor(ContextCompat.getColor(priceContext, R.color.sku_subtitle));
      }
    }
    View viewLocal;
    if (viewHolder.priceView != null) {
      viewLocal = viewHolder.priceView;
      // Hides the price when hidePrice and showPrice are set on a non-highlighted row.
      visibility = hidePrice && showPrice && !isHighlighted ? 1 : 0;
      int priceVisibility = visibility != 0 ? View.GONE : View.VISIBLE;
      viewLocal.setVisibility(priceVisibility);
    }
    if (viewHolder.priceView != null) {
      viewLocal = viewHolder.priceView;
      // Runs after the hidePrice check, so this trial-based value is the one the price view keeps.
      visibility = !isTriadSubscription ? View.VISIBLE : View.GONE;
      viewLocal.setVisibility(visibility);
    }
    // Trial rows hide the title and show the trial badge; other rows do the reverse.
    viewHolder.titleView.setVisibility(isTriadSubscription ? View.GONE : View.VISIBLE);
    if (viewHolder.trialLabel != null) {
      viewLocal = viewHolder.trialLabel;

      viewLocal.setVisibility(isTriadSubscription ? View.VISIBLE : View.GONE);
    }
    if (viewHolder.iconView != null) {
      AppCompatImageView imageView = viewHolder.iconView;
      // The icon appears only for hideName rows, with the selected or default best-offer art
      // depending on whether the row is chosen.
      if (hideName) {
        imageView.setVisibility(View.VISIBLE);
        int drawableId = isChosen ? R.drawable.ic_best_offer_selected : R.drawable.ic_best_offer_default;
        imageView.setImageResource(drawableId);
      } else {
        imageView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Ignores repeat calls; otherwise notifies the old and the new row, skipping -1, so both rebind.
   * Example: 2 to 0 notifies rows 2 and 0; -1 to 1 notifies only row 1.
   */
  public final void setSelectedPosition(int position) {
    if (selectedPosition == position) {
      return;
    }
    int lastSelectedPosition = selectedPosition;
    selectedPosition = position;
    if (lastSelectedPosition != -1) {
      notifyItemChanged(lastSelectedPosition);
    }
    if (selectedPosition != -1) {
      notifyItemChanged(selectedPosition);
    }
  }

  /**
   * The chosen row's position and product, or null when no row is chosen.
   */
  public final Pair<Integer, SkuInfo> getCurrentSelectedSkuList() {
    // getOrNull also yields null when selectedPosition is past the end of skuList, which can
    // happen since setSkuList keeps an old selection.
    SkuInfo info = (SkuInfo) CollectionsKt.getOrNull(skuList, selectedPosition);
    return info != null ? new Pair<>(selectedPosition, info) : null;
  }

  /**
   * Holds the row's views; only the title is required, and every other lookup may be null, which
   * bindViewHolder checks before use.
   */
  public static final class SkuViewHolder extends BaseViewHolder {

    public final Guideline guideline;
    public final AppCompatTextView labelView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout container;
    public final AppCompatTextView trialLabel;
    public final AppCompatImageView iconView;
    public final View root;

    public SkuViewHolder(View view) {
      super(view);
      root = view.findViewById(R.id.item_root);
      View titleView = view.findViewById(R.id.item_title);
      // Throws if the layout has no item_title view.
      Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.skuTitle)");
      this.titleView = (AppCompatTextView) titleView;
      subtitleView = (AppCompatTextView) view.findViewById(R.id.item_info);
      guideline = (Guideline) view.findViewById(R.id.item_guideline);
      priceView = (AppCompatTextView) view.findViewById(R.id.item_price);
      labelView = (AppCompatTextView) view.findViewById(R.id.item_additional_info);
      checkBox = (AppCompatCheckBox) view.findViewById(R.id.item_checkbox);
      container = (ConstraintLayout) view.findViewById(R.id.item_container);
      trialLabel = (AppCompatTextView) view.findViewById(R.id.item_badge);
      iconView = (AppCompatImageView) view.findViewById(R.id.item_thumbnail);
    }
  }
}
