/*
 * Shows subscription options as a single-choice list and tracks one selected position. When
 * nothing is selected yet, setItems picks the first trial item, or else the first item. selectItem
 * moves the selection and calls notifyItemChanged for the old and new rows. bindViewHolder draws
 * each row from three things: whether it is selected, whether it is a promo row and whether a
 * thumbnail shows. These pick its text, visibility, padding, colours and drawables.
 */
package unnamed;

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

public final class SkuAdapter2 extends BaseSubscriptionAdapter {
    /**
     * Adapter position of the chosen row, or -1 when none is chosen; bindViewHolder compares each
     * position against it.
     */
    public int selectedIndex = -1;
    public SkuAdapter2(List items, int defaultsMask) {
        // When bit 1 of defaultsMask is set, the given items are ignored and the adapter starts
        // with a new empty list. For example, defaultsMask 3 gives an empty list and 2 keeps
        // items. The false flag goes straight to the superclass.
        super((defaultsMask & 1) != 0 ? new ArrayList<SkuInfo>() : items, false);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view) {
        m71.f(view, "view");
        ViewHolder holder = new ViewHolder(view);
        View textView = holder.itemRoot;
        // A row whose layout lacks item_root gets no click listener; otherwise
        // SkuItemClickListener receives both the holder and this adapter.
        if (textView != null) {
            textView.setOnClickListener(new SkuItemClickListener(holder, this));
        }

        return (BaseViewHolder)holder;
    }

    @Override
    public void setItems(List items) {
        super.setItems(items);
        // An existing selection is kept across a new list; the preselection below runs only while
        // nothing is chosen.
        if (this.selectedIndex == -1) {
            // Preselect the first trial item, if any.
            Iterator iterator = items.iterator();
            int index = 0;

            // The loop stops at the first trial item with index at its position; if the iterator
            // runs out, index becomes -1. For example, [monthly, yearlyTrial, weekly] selects 1. A
            // list with no trial calls selectItem(-1), which does nothing because selectedIndex is
            // already -1.
            while(true) {
                if (iterator.hasNext()) {
                    SkuInfo info = (SkuInfo)iterator.next();
                    if (!info.isTrial()) {
                        ++index;
                        continue;
                    }
                } else {
                    index = -1;
                }

                this.selectItem(index);
                break;
            }
        }

        // Fallback when no trial was found: select the first row. This tests the adapter's own
        // items field rather than the parameter, and an empty list leaves the selection at -1.
        if (this.selectedIndex == -1 && !this.items.isEmpty()) {
            this.selectItem(0);
        }

    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, int position, SkuInfo sku, String price, String subscriptionPeriod, String displayName, String displayDescription, boolean showThumbnail, String promoText, boolean showBackdrop, boolean showPromoBadge, boolean isFreeTrial, boolean showDiscount) {
        ViewHolder holder = (ViewHolder)viewHolder;
        m71.f(price, "price");
        m71.f(subscriptionPeriod, "subscriptionPeriod");
        m71.f(displayName, "displayName");
        boolean isPromo = false;
        boolean isSelected = false;
        // A row is promo only when showPromoBadge is set and promoText is non-null. Promo rows
        // hide the title and price and show infoView instead.
        if (showPromoBadge && promoText != null) {
            isPromo = true;
        }
        if (this.selectedIndex == position) {
            isSelected = true;
        }

        AppCompatTextView titleView = holder.titleView;
        if (titleView != null) {
            // The padding passed to updatePadding is 0 only for a plain row, one that is neither
            // promo nor showing a thumbnail; every other row uses this dimension.
            final int left = (int)holder.itemView.getResources().getDimension(2131167303);
            titleView.setText(displayName);
            NativeAdBinder.updatePadding(titleView, null, !isPromo && !showThumbnail ? 0 : left, null, null, 13);
            titleView.setVisibility(!isPromo ? View.VISIBLE : View.GONE);
        }

        AppCompatCheckBox checkBox = holder.checkBox;
        if (checkBox != null) {
            // Three checkbox drawables: one for a selected promo row, one for a selected plain
            // row, and one for every unselected row.
            checkBox.setButtonDrawable(isSelected ? (isPromo ? 2131231314 : 2131231312) : 2131231315);
            checkBox.setChecked(isSelected);
        }

        AppCompatTextView priceView = holder.priceView;
        if (priceView != null) {
            priceView.setText(price);
            priceView.setVisibility(!isPromo ? View.VISIBLE : View.GONE);
        }

        AppCompatTextView badgeView = holder.badgeView;
        if (badgeView != null) {
            badgeView.setVisibility(showBackdrop ? View.VISIBLE : View.GONE);

            // Badge text comes from the sku's label resource through ForceUpdateTypes.labelFor. A
            // labelRes of 0, or a null label, shows an empty string. Whether the badge is visible
            // follows showBackdrop alone, not the text.
            int labelRes = sku.getSku().getLabelRes();
            String label;
            if (labelRes != 0) {
                label = ForceUpdateTypes.labelFor(labelRes);
            } else {
                label = null;
            }

            badgeView.setText(label == null ? "" : label);
        }

        ViewGroup container = holder.container;
        if (container != null) {
            Context context = holder.itemView.getContext();
            // When the list holds one row, or the row is selected, the background depends only on
            // isPromo. An unselected row in a list of two or more gets a third drawable. So a
            // single unselected plain row gets the same background as a selected plain row.
            container.setBackground(ContextCompat.getDrawable(context, this.getItemCount() != 1 && !isSelected ? 2131231044 : (isPromo ? 2131231047 : 2131231053)));
        }

        Context context = holder.itemView.getContext();
        // The resource colour is used only for a selected promo row, black otherwise; the four
        // text views below all take it.
        int color = ContextCompat.getColor(context, isSelected && isPromo ? 2131100347 : com.ironsource.sdk.mediation.R.color.black);
        TextView titleText = holder.titleView;
        if (titleText != null) {
            titleText.setTextColor(color);
        }

        TextView subtitleText = holder.subtitleView;
        if (subtitleText != null) {
            subtitleText.setTextColor(color);
        }

        TextView priceText = holder.priceView;
        if (priceText != null) {
            priceText.setTextColor(color);
        }

        TextView infoText = holder.infoView;
        if (infoText != null) {
            infoText.setTextColor(color);
        }

        AppCompatTextView subtitleView = holder.subtitleView;
        if (subtitleView != null) {
            // The subtitle shows only for a thumbnail row that is not promo, and its text is set
            // even while it is hidden.
            subtitleView.setVisibility(showThumbnail && !isPromo ? View.VISIBLE : View.GONE);
            subtitleView.setText(displayDescription);
        }

        Guideline guideline = holder.guideline;
        if (guideline != null) {
            // The guideline sits at 1.0 for a plain row and at 0.5 whenever the row is promo or
            // shows a thumbnail.
            guideline.setGuidelinePercent(!isPromo && !showThumbnail ? 1.0F : 0.5F);
        }

        View infoView = holder.infoView;
        if (infoView != null) {
            infoView.setVisibility(isPromo ? View.VISIBLE : View.GONE);
        }

        AppCompatImageView thumbnailView = holder.thumbnailView;
        if (thumbnailView != null) {
            // The thumbnail image follows the selection, so the notifyItemChanged calls in
            // selectItem are what refresh it.
            if (showThumbnail) {
                thumbnailView.setVisibility(View.VISIBLE);
                thumbnailView.setImageResource(isSelected ? 2131231290 : 2131231289);
            } else {
                thumbnailView.setVisibility(View.GONE);
            }
        }

    }

    public final void selectItem(int index) {
        // Passing the current index does nothing, so no row is rebound. Moving from 2 to 0 rebinds
        // row 2 and then row 0. Passing -1 clears the selection and rebinds only the old row.
        if (this.selectedIndex == index) {
           return;
        } else {
            int old = this.selectedIndex;
            this.selectedIndex = index;
            if (old != -1) {
                this.notifyItemChanged(old);
            }

            if (this.selectedIndex != -1) {
                this.notifyItemChanged(this.selectedIndex);
            }
        }
    }

    @Override
    public boolean showsFooter() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return 2131558578;
    }

    /**
     * Any lookup here can be null, since findViewById returns null for an id missing from the
     * layout; bindViewHolder checks each field before using it.
     */
    public static final class ViewHolder extends BaseViewHolder {
        public final View itemRoot;
        public final AppCompatTextView titleView;
        public final AppCompatTextView subtitleView;
        public final AppCompatTextView priceView;
        public final AppCompatTextView badgeView;
        public final ConstraintLayout container;
        public final AppCompatCheckBox checkBox;
        public final Guideline guideline;
        public final AppCompatTextView infoView;
        public final AppCompatImageView thumbnailView;

        public ViewHolder(View view) {
            super(view);
            this.itemRoot = view.findViewById(R.id.item_root);
            this.titleView = (AppCompatTextView)view.findViewById(R.id.item_title);
            this.subtitleView = (AppCompatTextView)view.findViewById(R.id.item_info);
            this.priceView = (AppCompatTextView)view.findViewById(R.id.item_price);
            this.badgeView = (AppCompatTextView)view.findViewById(R.id.item_badge);
            this.container = (ConstraintLayout)view.findViewById(R.id.item_container);
            this.checkBox = (AppCompatCheckBox)view.findViewById(R.id.item_checkbox);
            this.guideline = (Guideline)view.findViewById(R.id.item_guideline);
            this.infoView = (AppCompatTextView)view.findViewById(R.id.item_additional_info);
            this.thumbnailView = (AppCompatImageView)view.findViewById(R.id.item_thumbnail);
        }
    }
}
