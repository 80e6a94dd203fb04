/*
 * Packs a task code and two values into one Runnable, so many different deferred calls can be
 * handed to an executor or thread through a single class. Each constructor fixes the code from its
 * parameter types and stores the two values. run() switches on the code, casts the values back to
 * the types that constructor took, and makes the matching call. Most branches forward to a static
 * method of another class. The branches for codes 6 to 11 have their own logic for batch
 * callbacks, installed-kit reporting, event logging, purchase queries and settings.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Pair;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.room.TransactionExecutor;

import com.facebook.GraphRequest;
import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.OnProgressListener;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;

/** Runs one of several deferred tasks, selected by {@link #taskType}, on two captured values. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(). Only the constructors set it, and each constructor pairs one
     * code with the parameter types that branch casts to. This keeps a code and values from
     * different constructors apart.
     */
    public final int taskType;
    /**
     * First captured value. Its real type depends on taskType; for example, it is a Context when
     * taskType is 7.
     */
    public final Object target;
    /**
     * Second captured value, cast in run() to the second parameter type of the constructor that
     * set taskType.
     */
    public final Object argument;

    @Override
    public final void run() {
        // Each case casts target and argument back to the types its constructor stored. If you
        // change a constructor's parameter types, change the matching cast here too, or run() will
        // throw ClassCastException.
        switch (this.taskType) {
            case 0:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 1:
                FragmentStrictMode.b((String) this.target, (Violation) this.argument);
                return;
            case 2:
                TransactionExecutor.a((Runnable) this.target, (TransactionExecutor) this.argument);
                return;
            case 3:
                com.applovin.exoplayer2.b.g.a.g((com.applovin.exoplayer2.b.g.a) this.target, (String) this.argument);
                return;
            case 4:
                com.applovin.exoplayer2.m.n.a.f((com.applovin.exoplayer2.m.n.a) this.target, (String) this.argument);
                return;
            case 5:
                com.applovin.exoplayer2.m.n.a.d((com.applovin.exoplayer2.m.n.a) this.target,
                        (com.applovin.exoplayer2.c.e) this.argument);
                return;
            case 6:
                {
                    ArrayList callbacks = (ArrayList) this.target;
                    RequestBatch requests = (RequestBatch) this.argument;
                    NullChecks.checkParameterNotNull(callbacks, "$callbacks");
                    NullChecks.checkParameterNotNull(requests, "$requests");
                    // Each pair holds a per-request callback and the response handed to it. Every
                    // per-request callback runs before any batch callback below, so batch
                    // listeners see a batch whose requests have already been answered.
                    for (Pair pair : (ArrayList<Pair>) callbacks) {
                        GraphRequest.b callback = (GraphRequest.b) pair.first;
                        Object response = pair.second;
                        NullChecks.checkExpressionNotNull(response, "pair.second");
                        callback.b((com.facebook.b) response);
                    }
                    // The batch itself is passed to each registered batch callback in list order.
                    for (RequestBatch.Callback batchCallback : requests.callbacks) {
                        batchCallback.onBatchCompleted(requests);
                    }
                    return;
                }
            case 7:
                {
                    Context context = (Context) this.target;
                    EventLogger logger = (EventLogger) this.argument;
                    NullChecks.checkParameterNotNull(context, "$context");
                    NullChecks.checkParameterNotNull(logger, "$logger");
                    // Only kits found on the classpath get a key in the bundle, each with the
                    // value 1, so the logged event lists present kits and leaves absent ones out.
                    Bundle bundle = new Bundle();
                    // Parallel to kitKeys: entry i of each array describes the same kit, and i is
                    // also that kit's bit in the mask. Both arrays must keep the same order and
                    // length.
                    String[] kitClasses = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                            "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                            "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                            "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                            "com.android.billingclient.api.BillingClient",
                            "com.android.vending.billing.IInAppBillingService"};
                    String[] kitKeys = {"core_lib_included", "login_lib_included", "share_lib_included",
                            "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                            "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                            "billing_client_lib_included", "billing_service_lib_included"};
                    int index = 0;
                    int bitmask = 0;
                    // Builds a bitmask of the kits present on the classpath and logs it when it changes.
                    while (true) {
                        // The loop visits indexes 0 to 10, one per kit. The check next > 10 first
                        // holds once index 10, the last of the eleven entries, has been tried.
                        int next = index + 1;
                        String className = kitClasses[index];
                        String key = kitKeys[index];
                        try {
                            // Class.forName is used only to detect presence. A missing class is
                            // caught and leaves both the bundle and the mask unchanged.
                            Class.forName(className);
                            bundle.putInt(key, 1);
                            // Worked example: if only the classes at index 0 and 1 load, the mask
                            // is 1 | 2 = 3. If the class at index 10 alone loads, the mask is
                            // 1024.
                            bitmask |= 1 << index;
                        } catch (ClassNotFoundException ignored) {}
                        if (next > 10) {
                            // Mode 0 is Context.MODE_PRIVATE, so the stored mask lives in a
                            // preferences file private to this app.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences",
                                    0);
                            // The stored default is 0. When no kit is found and nothing is stored
                            // yet, the mask 0 matches and nothing is written or logged. Otherwise
                            // the event is logged only when the set of kits differs from the last
                            // stored one.
                            if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                                // The new mask is put before logging, so the next run compares
                                // against it. apply() updates the in-memory preferences at once
                                // and writes to disk in the background.
                                sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                                logger.logImplicitEvent("fb_sdk_initialize", null, bundle);
                            }
                            return;
                        }
                        index = next;
                    }
                }
            case 8:
                {
                    String eventName = (String) this.target;
                    Bundle parameters = (Bundle) this.argument;
                    NullChecks.checkParameterNotNull(eventName, "$eventName");
                    NullChecks.checkParameterNotNull(parameters, "$parameters");
                    SdkEnvironment sdk = SdkEnvironment.INSTANCE;
                    Context context = SdkEnvironment.getApplicationContext();
                    // A new logger is built on the application context for each run, so this
                    // branch needs only the event name and parameters, not a captured logger.
                    new EventLogger(context, null, null).logEvent(eventName, parameters);
                    return;
                }
            case 9:
                {
                    PurchaseHistoryHelper helper = (PurchaseHistoryHelper) this.target;
                    Runnable queryPurchaseHistoryRunnable = (Runnable) this.argument;
                    PurchaseHistoryHelper.Companion companion = PurchaseHistoryHelper.Companion;
                    NullChecks.checkParameterNotNull(helper, "this$0");
                    NullChecks.checkParameterNotNull(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                    // The purchase ids are copied into a new list before the call, so later
                    // changes to helper.purchaseIds do not change the list this query receives.
                    // The product type is fixed to "inapp", and the captured runnable is passed
                    // through unchanged.
                    helper.queryDetails("inapp", new ArrayList<>(helper.purchaseIds), queryPurchaseHistoryRunnable);
                    return;
                }
            case 10:
                {
                    AppSettingsStore.Callback callback = (AppSettingsStore.Callback) this.target;
                    AppSettings settings = (AppSettings) this.argument;
                    AppSettingsStore store = AppSettingsStore.INSTANCE;
                    // Hands already loaded settings to the callback on whichever thread runs this
                    // task; nothing is queried here.
                    callback.onSuccess(settings);
                    return;
                }
            case 11:
                {
                    String appId = (String) this.target;
                    LoginButton loginButton = (LoginButton) this.argument;
                    int unused = LoginButton.A;
                    NullChecks.checkParameterNotNull(appId, "$appId");
                    NullChecks.checkParameterNotNull(loginButton, "this$0");
                    AppSettingsStore store = AppSettingsStore.INSTANCE;
                    // The settings query runs on the thread executing this task. Applying the
                    // result to the button is posted to the activity's UI thread, where Android
                    // requires view changes to happen.
                    AppSettings settings = AppSettingsStore.queryAppSettings(appId, false);
                    loginButton.getActivity().runOnUiThread(new AppSettingsApplier(loginButton, settings));
                    return;
                }
            case 12:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.target, (JobParameters) this.argument);
                return;
            case 13:
                Callables.b((Supplier) this.target, (Runnable) this.argument);
                return;
            case 14:
                LoadBundleTask.a((LoadBundleTask) this.target, (OnProgressListener) this.argument);
                return;
            case 15:
                ActivityScope.b((FragmentActivity) this.target, (Runnable) this.argument);
                return;
            case 16:
                FirestoreClient.f((FirestoreClient) this.target, (User) this.argument);
                return;
            case 17:
                FirestoreClient.c((FirestoreClient) this.target, (QueryListener) this.argument);
                return;
            case 18:
                com.inmobi.media.an.l((com.inmobi.media.an) this.target, (com.inmobi.media.g) this.argument);
                return;
            default:
                // Code 19, and any code that no case lists, ends here. Only the LevelPlayNativeAd
                // constructor sets 19.
                LevelPlayNativeAd.b((LevelPlayNativeAd) this.target, (IronSourceError) this.argument);
                return;
        }
    }

    /**
     * Captures what the kit check needs: the context for reading and writing preferences, and the
     * logger that reports the kit bitmask.
     */
    public TaskRunnable(Context context, EventLogger logger) {
        this.taskType = 7;
        this.target = context;
        this.argument = logger;
    }

    public TaskRunnable(ResourcesCompat.FontCallback fontCallback, Typeface typeface) {
        this.taskType = 0;
        this.target = fontCallback;
        this.argument = typeface;
    }

    public TaskRunnable(FragmentActivity fragmentActivity, Runnable runnable) {
        this.taskType = 15;
        this.target = fragmentActivity;
        this.argument = runnable;
    }

    public TaskRunnable(com.applovin.exoplayer2.b.g.a source, String value) {
        this.taskType = 3;
        this.target = source;
        this.argument = value;
    }

    public TaskRunnable(com.applovin.exoplayer2.m.n.a source, com.applovin.exoplayer2.c.e value) {
        this.taskType = 5;
        this.target = source;
        this.argument = value;
    }

    public TaskRunnable(com.applovin.exoplayer2.m.n.a source, String value) {
        this.taskType = 4;
        this.target = source;
        this.argument = value;
    }

    /**
     * Each constructor like this one sets only the three final fields and does no work; the call
     * it describes happens later, in run().
     */
    public TaskRunnable(JobInfoSchedulerService service, JobParameters parameters) {
        this.taskType = 12;
        this.target = service;
        this.argument = parameters;
    }

    public TaskRunnable(Supplier supplier, Runnable runnable) {
        this.taskType = 13;
        this.target = supplier;
        this.argument = runnable;
    }

    public TaskRunnable(LoadBundleTask task, OnProgressListener listener) {
        this.taskType = 14;
        this.target = task;
        this.argument = listener;
    }

    public TaskRunnable(FirestoreClient client, User user) {
        this.taskType = 16;
        this.target = client;
        this.argument = user;
    }

    public TaskRunnable(FirestoreClient client, QueryListener listener) {
        this.taskType = 17;
        this.target = client;
        this.argument = listener;
    }

    public TaskRunnable(com.inmobi.media.an source, com.inmobi.media.g value) {
        this.taskType = 18;
        this.target = source;
        this.argument = value;
    }

    public TaskRunnable(LevelPlayNativeAd levelPlayNativeAd, IronSourceError ironSourceError) {
        this.taskType = 19;
        this.target = levelPlayNativeAd;
        this.argument = ironSourceError;
    }

    /**
     * The runnable is passed on to the helper's query in run(), not run by this task itself.
     */
    public TaskRunnable(PurchaseHistoryHelper helper, Runnable runnable) {
        this.taskType = 9;
        this.target = helper;
        this.argument = runnable;
    }

    public TaskRunnable(Runnable runnable, TransactionExecutor executor) {
        this.taskType = 2;
        this.target = runnable;
        this.argument = executor;
    }

    /**
     * Several constructors take a String first and differ only in the second parameter type. A
     * call that passes a bare null as the second argument matches more than one overload and fails
     * to compile, so cast the null to choose one.
     */
    public TaskRunnable(String eventName, Bundle parameters) {
        this.taskType = 8;
        this.target = eventName;
        this.argument = parameters;
    }

    public TaskRunnable(String tag, Violation violation) {
        this.taskType = 1;
        this.target = tag;
        this.argument = violation;
    }

    /**
     * The parameter order is appId then button, so target holds the String and argument holds the
     * LoginButton; run() casts them in that order.
     */
    public TaskRunnable(String appId, LoginButton loginButton) {
        this.taskType = 11;
        this.target = appId;
        this.argument = loginButton;
    }

    /**
     * The list should hold Pair entries of per-request callback and response. Because the type is
     * raw, any list is accepted here, and a wrong element type fails only when run() casts it.
     */
    public TaskRunnable(ArrayList callbacks, RequestBatch requests) {
        this.taskType = 6;
        this.target = callbacks;
        this.argument = requests;
    }

    /**
     * The settings are stored as given and reach the callback only when this task runs.
     */
    public TaskRunnable(AppSettingsStore.Callback callback, AppSettings settings) {
        this.taskType = 10;
        this.target = callback;
        this.argument = settings;
    }
}
