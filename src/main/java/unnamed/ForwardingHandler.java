package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import co.solvaza.castandroid.views.directstore.DirectStoreOneActivity;

import com.andexert.library.RippleView;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One handler for several callbacks. kind codes: 0 DirectStoreOneActivity, 1 BillingManager, 2
 * Function1, 3 WorkInitializer, 4 Transaction, 5 core Transaction, 6 FirebaseMessaging, 7
 * FirebaseRemoteConfig. Only then() reads kind; the other methods cast target directly and throw
 * ClassCastException for a mismatched constructor.
 * Kinds 3 to 7 (and then()) are left out of the build: README.md, "Parts left out", says why.
 */
public final class ForwardingHandler extends Object implements RippleView.OnRippleCompleteListener, ActivityResultCallback, AcknowledgePurchaseResponseListener {
     public final int kind;
     public final Object target;

    /**
     * Valid only for kind 1. It logs the response code and debug message under the manager's log
     * tag.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        BillingClientManager manager = (BillingClientManager) target;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        int i = result.getResponseCode();
        String debugMessage = result.getDebugMessage();
        // Throws if the billing result carries a null debug message.
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        Log.d(manager.tag, "acknowledgePurchase: " + i + " " + debugMessage);
    }


    @Override
    public void onComplete(RippleView rippleView) {
        // Valid only for kind 0. It opens the privacy-policy page in a chooser, then triggers the
        // default vibration.
        DirectStoreOneActivity activity = (DirectStoreOneActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUtilsKt.openUrlChooser(activity, "http://app-maker.example/privacy-policy/", "Open Privacy Policy");
        AppUtilsKt.vibratePattern(activity);
    }

    @Override
    public void onActivityResult(Object value) {
        // Valid only for kind 2. It passes the activity result to the stored function unchanged.
        Function1 function = (Function1) target;
        ActivityResult result = (ActivityResult) value;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(result);
    }

    public ForwardingHandler(DirectStoreOneActivity activity) {
        kind = 0;
        target = activity;
    }

    public ForwardingHandler(Function1 function) {
        kind = 2;
        target = function;
    }

    public ForwardingHandler(BillingClientManager manager) {
        kind = 1;
        target = manager;
    }

}
