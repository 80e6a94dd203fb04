/*
 * Formats one product as its display name followed by its currency code and formatted price in
 * parentheses, e.g. "Name (CODE PRICE)"; buildSubscriptionTerms passes the shared INSTANCE to
 * build %{subList}.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import co.solvaza.library.objects.SkuInfo;

public final class SkuInfoFormatter extends Lambda<String> implements Function1<SkuInfo, String> {
    public static final SkuInfoFormatter INSTANCE;

    public SkuInfoFormatter() {
        super(1);
    }

    @Override
    public final String invoke(SkuInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Unlike buildSubscriptionTerms, this does not check getSku or its details for null; a
        // failure here is caught and logged by buildSubscriptionTerms.
        return it.getDisplayName() + " (" +
                BillingExtensions.getPriceCurrencyCode(it.getSku().getSkuDetails()) + " " +
                BillingExtensions.getFormattedPrice(it.getSku().getSkuDetails()) + ")";
    }

    static {
        INSTANCE = new SkuInfoFormatter();
    }
}
