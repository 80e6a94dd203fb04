/*
 * Builds styled trial-offer text for a subscription product from its trial period, formatted price
 * and simplified period name, filled into a string resource. Both methods bold the trailing
 * price/period part, and highlightedTrialText also colours that same range with trial_highlight.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import co.solvaza.castandroid.R;
import co.solvaza.library.objects.SkuInfo;


public final class TrialTextSpans {
    public static final Spannable trialText(Context context, SkuInfo skuInfo) {
        // pricePerPeriod is used only for its length, to find where the styled range starts.
        String pricePerPeriod = BillingExtensions.getFormattedPrice(skuInfo.getSku().getSkuDetails()) + '/' + DateFormatter.simplyName(skuInfo.getDisplayName());
        String formattedText = context.getString(R.string.trial_text_format, DateFormatter.formatPeriod(skuInfo.getTrialPeriod()), BillingExtensions.getFormattedPrice(skuInfo.getSku().getSkuDetails()), DateFormatter.simplyName(skuInfo.getDisplayName()));
        // Throws NullPointerException if getString returned null.
        Intrinsics.checkNotNullExpressionValue(formattedText, "context.getString(\n     \u2026me.simplyName()\n        )");
        SpannableString spannableString = new SpannableString(formattedText);
        // Bold the trailing "price/period" part
        spannableString.setSpan(new StyleSpan(1), formattedText.length() - pricePerPeriod.length(), formattedText.length(), 33);
        return spannableString;
    }

    public static final Spannable highlightedTrialText(Context context, SkuInfo skuInfo) {
        String pricePerPeriod = BillingExtensions.getFormattedPrice(skuInfo.getSku().getSkuDetails()) + '/' + DateFormatter.simplyName(skuInfo.getDisplayName());
        String formattedText = context.getString(R.string.trial_text_format, DateFormatter.formatPeriod(skuInfo.getTrialPeriod()), BillingExtensions.getFormattedPrice(skuInfo.getSku().getSkuDetails()), DateFormatter.simplyName(skuInfo.getDisplayName()));
        Intrinsics.checkNotNullExpressionValue(formattedText, "context.getString(\n     \u2026me.simplyName()\n        )");
        SpannableString spannableString = new SpannableString(formattedText);
        spannableString.setSpan(new StyleSpan(1), formattedText.length() - pricePerPeriod.length(), formattedText.length(), 33);
        // The colour covers exactly the same range as the bold span.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.trial_highlight)), formattedText.length() - pricePerPeriod.length(), formattedText.length(), 33);
        return spannableString;
    }
}
