/*
 * Handles the completion of a remote config task that has a Boolean result. On success it posts
 * LOAD_SUCCESS, applies the config values and reports to the callback. On failure with retrying
 * on, it starts another fetch. Otherwise it posts LOAD_DEFAULT or LOAD_FAIL, applies values only
 * in the default case and reports failure to the callback. The callback is optional on every path.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import co.solvaza.library.managers.DataLoadState;
import co.solvaza.library.views.BaseApplication;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final boolean shouldRetry;
    public final FirebaseRemoteConfig firebaseRemoteConfig;
    public final List configList;
    public final Function3 callback;
    public final boolean useDefaultOnFail;

    @Override
    public final void onComplete(Task<Boolean> it) {
        // The not-null checks cover only the config, the list and the task, so the callback may be
        // null and is tested before each use.
        boolean shouldRetry = this.shouldRetry;
        final FirebaseRemoteConfig firebaseRemoteConfig = this.firebaseRemoteConfig;
        final List configList = this.configList;
        final Function3 callback = this.callback;
        final boolean useDefaultOnFail = this.useDefaultOnFail;
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$firebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(configList, "$configList");
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSuccessful()) {
            AppUtilsKt.logMessage("Config params updated: " + it.getResult());
            boolean isRestCachedData = false;
            // The flag follows the task's Boolean result and goes to applyConfigValues; a null
            // result fails the not-null check.
            if (it.isSuccessful()) {
                final Object result = it.getResult();
                Intrinsics.checkNotNullExpressionValue(result, "it.result");
                if ((Boolean) result) {
                    isRestCachedData = true;
                }
            }

            BaseApplication.getInstance().getRemoteConfigState().postValue(DataLoadState.LOAD_SUCCESS);
            RemoteConfigManager.INSTANCE.applyConfigValues(configList, firebaseRemoteConfig, isRestCachedData);
            if (callback != null) {
                // On success the callback receives false, the task result and true, in that order.
                Boolean fetchFailed = Boolean.FALSE;
                final Object result = it.getResult();
                Intrinsics.checkNotNullExpressionValue(result, "it.result");
                callback.invoke(fetchFailed, result, it.isSuccessful());
            }
        }
        else if (shouldRetry) {
            AppUtilsKt.logMessage("Fetch failed, retry!");
            // Starts a new fetch with the same config, list, callback and default-on-fail setting,
            // passing false for the remaining flag; no load state is posted on this path.
            RemoteConfigManager.INSTANCE.fetchRemoteConfig(firebaseRemoteConfig, configList, callback, false, useDefaultOnFail);
        }
        else {
            BaseApplication application = BaseApplication.getInstance();
            DataLoadState loadState;

            // With useDefaultOnFail the state is LOAD_DEFAULT and values are applied with the
            // cached-data flag set to true. Without it the state is LOAD_FAIL and the task's
            // exception, if any, is logged.
            if (useDefaultOnFail) {
                loadState = DataLoadState.LOAD_DEFAULT;
            } else {
                loadState = DataLoadState.LOAD_FAIL;
            }

            application.getRemoteConfigState().postValue(loadState);
            if (useDefaultOnFail) {
                RemoteConfigManager.INSTANCE.applyConfigValues(configList, firebaseRemoteConfig, true);
            }
            else {
                AppUtilsKt.logMessage("Fetch failed, Stop!");
                Exception ex = it.getException();
                if (ex != null) {
                    AppUtilsKt.logException(ex);
                }
            }

            AppUtilsKt.logMessage("reloadRemoteConfig lastFetchStatus");
            if (callback != null) {
                // The first argument is whether the last fetch status equals -1, the library's
                // success status; the other two arguments are false.
                Boolean lastFetchStatusSuccess = firebaseRemoteConfig.getInfo().getLastFetchStatus() == -1;
                Boolean noValue = Boolean.FALSE;
                callback.invoke(lastFetchStatusSuccess, noValue, noValue);
            }
        }

    }

    public RemoteConfigFetchListener(boolean shouldRetry, FirebaseRemoteConfig firebaseRemoteConfig, List configList, Function3 callback, boolean useDefaultOnFail) {
        this.shouldRetry = shouldRetry;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.configList = configList;
        this.callback = callback;
        this.useDefaultOnFail = useDefaultOnFail;
    }
}
