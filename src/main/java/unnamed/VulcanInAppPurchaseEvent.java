/*
 * Builds the analytics event named "vulcan_in_app_purchase" for a purchase step. The constructor
 * passes the base AnalyticsEvent a parameter map of seven fixed keys merged with caller-supplied
 * extras, and also keeps every argument in a public final field. equals, hashCode and toString
 * work from those fields, so two events built from equal arguments compare equal.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VulcanInAppPurchaseEvent extends AnalyticsEvent {

    /**
     * The merge uses Kotlin's map plus, which builds a new map where extraInfo entries win, so an
     * extra such as "page_name" replaces the pageName argument in the parameters but not in the
     * field.
     */
    public VulcanInAppPurchaseEvent(
            String pageName,
            String dsName,
            String itemName,
            String dsCondition,
            Map<String, String> extraInfo,
            String itemPurchase,
            String paymentState,
            String purchaseType) {
        super("vulcan_in_app_purchase",
                MapsKt.plus(
                        MapsKt.mapOf(
                                new Pair<>("page_name", pageName),
                                new Pair<>("ds_name", dsName),
                                new Pair<>("item_name", itemName),
                                new Pair<>("ds_condition", dsCondition),
                                new Pair<>("item_purchase", itemPurchase),
                                new Pair<>("payment_state", paymentState),
                                new Pair<>("purchase_type", purchaseType)
                        ), extraInfo)
        );
        // These checks run only after the super call, which Java requires to come first, and they
        // cover only the last four parameters; the first four may be null.
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        Intrinsics.checkNotNullParameter(itemPurchase, "itemPurchase");
        Intrinsics.checkNotNullParameter(paymentState, "paymentState");
        Intrinsics.checkNotNullParameter(purchaseType, "purchaseType");
        this.pageName = pageName;
        this.dsName = dsName;
        this.itemName = itemName;
        this.dsCondition = dsCondition;
        this.extraInfo = extraInfo;
        this.itemPurchase = itemPurchase;
        this.paymentState = paymentState;
        this.purchaseType = purchaseType;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all eight fields in declaration order with null-safe equality, stopping at the
        // first difference.
        if (this == other) return true;
        if (!(other instanceof VulcanInAppPurchaseEvent)) {
            return false;
        }

        VulcanInAppPurchaseEvent that = (VulcanInAppPurchaseEvent) other;
        if (!Intrinsics.areEqual(this.pageName, that.pageName)) {
            return false;
        } else if (!Intrinsics.areEqual(this.dsName, that.dsName)) {
            return false;
        } else if (!Intrinsics.areEqual(this.itemName, that.itemName)) {
            return false;
        } else if (!Intrinsics.areEqual(this.dsCondition, that.dsCondition)) {
            return false;
        } else if (!Intrinsics.areEqual(this.extraInfo, that.extraInfo)) {
            return false;
        } else if (!Intrinsics.areEqual(this.itemPurchase, that.itemPurchase)) {
            return false;
        } else if (!Intrinsics.areEqual(this.paymentState, that.paymentState)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.purchaseType, that.purchaseType);
        }
    }

    /**
     * Combines all eight fields with the usual 31 multiplier, matching the fields compared in
     * equals. The first four fields may be null and then contribute 0.
     */
    @Override
    public int hashCode() {
        int result = (this.pageName == null ? 0 : this.pageName.hashCode());
        result = 31 * result + (this.dsName == null ? 0 : this.dsName.hashCode());
        result = 31 * result + (this.itemName == null ? 0 : this.itemName.hashCode());
        result = 31 * result + (this.dsCondition == null ? 0 : this.dsCondition.hashCode());
        result = 31 * result + (this.extraInfo.hashCode());
        result = 31 * result + (this.itemPurchase.hashCode());
        result = 31 * result + (this.paymentState.hashCode());
        result = 31 * result + (this.purchaseType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The printed label is VulcanInAppPurchase, not the class name.
        return "VulcanInAppPurchase(pageName=" + this.pageName +
                ", dsName=" + this.dsName +
                ", itemName=" + this.itemName +
                ", dsCondition=" + this.dsCondition +
                ", extraInfo=" + this.extraInfo +
                ", itemPurchase=" + this.itemPurchase +
                ", paymentState=" + this.paymentState +
                ", purchaseType=" + this.purchaseType + ')';
    }

    /**
     * Each field is set once in the constructor; pageName through dsCondition may be null, the
     * rest are checked non-null.
     */
    public final String pageName;
    public final String dsName;
    public final String itemName;
    public final String dsCondition;
    /**
     * Holds the map reference passed in, not the merged map given to super, so later changes to
     * that map show in equals and hashCode but not in the map the base class received.
     */
    public final Map<String, String> extraInfo;
    public final String itemPurchase;
    public final String paymentState;
    public final String purchaseType;
}
