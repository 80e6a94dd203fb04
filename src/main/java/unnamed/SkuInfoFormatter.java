package unnamed;

import co.solvaza.library.objects.SkuInfo;

/**
 * Formats one plan as "DisplayName (price token)". It assumes getSku() is non-null for every
 * entry.
 */
public final class SkuInfoFormatter extends Lambda implements Function1<SkuInfo, String> {
    public static final SkuInfoFormatter INSTANCE;

    public SkuInfoFormatter() {
        super(1);
    }

    @Override
    public final String invoke(SkuInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getDisplayName() + " (" +
                BillingExtensions.getProductPrice(it.getSku().skuDetails) + " " +
                BillingExtensions.getProductToken(it.getSku().skuDetails) + ")";
    }

    static {
        INSTANCE = new SkuInfoFormatter();
    }
}
