package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import co.solvaza.castandroid.views.directstore.DirectStoreOneActivity;

import com.andexert.library.RippleView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * One handler for several callbacks. kind codes: 0 DirectStoreOneActivity, 1 BillingManager, 2
 * Function1, 3 WorkInitializer, 4 Transaction, 5 core Transaction, 6 FirebaseMessaging, 7
 * FirebaseRemoteConfig. Only then() reads kind; the other methods cast target directly and throw
 * ClassCastException for a mismatched constructor.
 */
public final class ForwardingHandler extends Object implements RippleView.c, ActivityResultCallback, SynchronizationGuard.CriticalSection, Continuation, FirebaseInstanceIdInternal.NewTokenListener {
     public final int kind;
     public final Object target;

    /**
     * Valid only for kind 1. It logs the response code and debug message under the manager's log
     * tag.
     */
    public void onAcknowledgeResult(BillingResponse result) {
        BillingManager manager = (BillingManager) target;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        int i = result.responseCode;
        String debugMessage = result.debugMessage;
        // Throws if the billing result carries a null debug message.
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        Log.d(manager.logTag, "acknowledgePurchase: " + i + " " + debugMessage);
    }


    @Override
    public void c(RippleView rippleView) {
        // Valid only for kind 0. It opens the privacy-policy page in a chooser, then triggers the
        // default vibration.
        DirectStoreOneActivity activity = (DirectStoreOneActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUtilsKt.openUrlChooser(activity, "http://app-maker.example/privacy-policy/", "Open Privacy Policy");
        AppUtilsKt.vibratePatternDefault(activity, null, 1);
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

    public ForwardingHandler(WorkInitializer workInitializer) {
        kind = 3;
        target = workInitializer;
    }

    public ForwardingHandler(Transaction transaction) {
        kind = 4;
        target = transaction;
    }

    public ForwardingHandler(com.google.firebase.firestore.core.Transaction transaction) {
        kind = 5;
        target = transaction;
    }

    public ForwardingHandler(FirebaseMessaging messaging) {
        kind = 6;
        target = messaging;
    }

    public ForwardingHandler(FirebaseRemoteConfig remoteConfig) {
        kind = 7;
        target = remoteConfig;
    }

    public ForwardingHandler(Function1 function) {
        kind = 2;
        target = function;
    }

    public ForwardingHandler(BillingManager manager) {
        kind = 1;
        target = manager;
    }

    @Override
    public Object execute() {
        // Valid only for kind 3.
        return WorkInitializer.a((WorkInitializer) target);
    }

    @Override
    public void onNewToken(String token) {
        // Valid only for kind 6.
        FirebaseMessaging.f((FirebaseMessaging) target, token);
    }

    @Override
    public Object then(Task task) {
        // Kinds 4 and 5 go to their transaction. Every other kind is treated as
        // FirebaseRemoteConfig, so only kinds 4, 5 and 7 are usable here.
        switch (kind) {
            case 4: return Transaction.a((Transaction) target,task);
            case 5: return com.google.firebase.firestore.core.Transaction.b((com.google.firebase.firestore.core.Transaction) target,task);
            default: return FirebaseRemoteConfig.i((FirebaseRemoteConfig) target,task);

        }

    }

}
