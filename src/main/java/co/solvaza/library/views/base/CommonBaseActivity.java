/*
 * Abstract activity base that inflates a ViewBinding of the class given to its constructor, plays
 * slide animations on open and close, and then hands control to the subclass's setupView. It
 * subscribes to PermissionRequest events from EventManager's publisher under a per-instance
 * tracking id. PermissionHandler checks or requests the permissions, and
 * onRequestPermissionsResult reports the outcome through callbacks keyed by request code. Named
 * fragments in maintainFragmentList are saved in onSaveInstanceState when added, and restored in
 * onCreate. A per-subclass launch count is kept in private preferences.
 */
package co.solvaza.library.views.base;

import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import unnamed.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import co.solvaza.castandroid.views.settings.SettingActivity;
import co.solvaza.library.managers.EventManager;
import co.solvaza.library.managers.PermissionRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.MaintainableFragments;
import co.solvaza.castandroid.objects.FragmentMaintain;
import kotlin.jvm.internal.Reflection;
import unnamed.SharePreferenceHelper;
import unnamed.SkuReloadCallback;
import unnamed.TrackableView;
import unnamed.TrackingMapUtils;
import kotlin.Unit;

public abstract class CommonBaseActivity<T extends ViewBinding> extends AppCompatActivity implements TrackableView, MaintainableFragments {

    public static final int STABLE;
    /**
     * Assigned in onCreate; getViewbinding throws if it is read before then.
     */
    public T viewbinding;
    public final Class<T> clazz;
    /**
     * Pending permission callbacks, keyed by the request code passed to requestPermissions; each
     * entry is removed once its result arrives.
     */
    public final HashMap<Integer, Function1<Boolean, Unit>> permissionCallbacks;
    /**
     * Next request code to hand out. It starts at 1 and grows by one per request, so pending codes
     * never collide within one instance.
     */
    public int nextRequestCode;
    public final Lazy prefsHelper$delegate;
    public final ActivityResultLauncher<Intent> startActivityLauncher;
    /**
     * Read and incremented in preferences on first access only; later reads in the same instance
     * return the cached count.
     */
    public final Lazy launchCount$delegate;
    /**
     * Fragments kept by name across recreation. onCreate adds "LoadingView" and restores every
     * entry, and onSaveInstanceState saves the ones currently added.
     */
    public HashMap<String, FragmentMaintain> maintainFragmentList;
    /**
     * Computed once per instance and used as the key into EventManager's tracking map.
     */
    public final Lazy trackingId$delegate;

    static {
        STABLE = 0;
    }

    @Override
    public int getTrackingId() {
        // The lazy value comes back as a Number and is narrowed to int.
        return ((Number)this.trackingId$delegate.getValue()).intValue();
    }

    public boolean isSettingScreen() {
        // The settings screen uses vertical slide animations in onCreate and finish, while every
        // other screen uses horizontal ones.
        return this instanceof SettingActivity;
    }

    public final T getViewbinding() {
        T viewbinding = this.viewbinding;
        if (viewbinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewbinding");
            throw null;
        }
        return viewbinding;
    }

    @Override
    public void finish() {
        // The transition is set after super.finish so it applies to this closing activity:
        // stay/slide_down for settings, slide_from_left/slide_to_right otherwise.
        super.finish();
        if (this.isSettingScreen()) {
            this.overridePendingTransition(co.solvaza.library.R.anim.stay, co.solvaza.library.R.anim.slide_down);
        } else {
            this.overridePendingTransition(co.solvaza.library.R.anim.slide_from_left, co.solvaza.library.R.anim.slide_to_right);
        }
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.isSettingScreen()) {
            this.overridePendingTransition(co.solvaza.library.R.anim.slide_up, co.solvaza.library.R.anim.stay);
        } else {
            this.overridePendingTransition(co.solvaza.library.R.anim.slide_from_right, co.solvaza.library.R.anim.slide_to_left);
        }

        final LayoutInflater layoutInflater = this.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // The subclass's binding class is inflated here, so setContentView must follow it, and
        // setupView must not run earlier.
        viewbinding = (T) AppUtilsKt.inflateBinding(layoutInflater, this.clazz);
        this.setContentView(this.viewbinding.getRoot());

        // Added before the restore loop below, so the LoadingView entry also picks up any fragment
        // saved under that key.
        this.maintainFragmentList.put("LoadingView", new FragmentMaintain(null, ActivityLoadingViewFactory.INSTANCE));
        EventManager eventManager = EventManager.INSTANCE;
        // A tracking entry is registered only when none exists for this id, so an existing entry
        // is not replaced.
        if (eventManager.getTracking().get(this.getTrackingId()) == null) {
            TrackingMapUtils.registerTrackingKey(eventManager.getTracking(), this.getTrackingId());
        }

        AppUtilsKt.logMessage(new StringBuilder("Rxbus, New event listener: ").append(this.getTrackingId()).toString());
        CompositeDisposable disposable = eventManager.getTracking().get(this.getTrackingId());
        if (disposable != null) {
            // Each PermissionRequest posted on the publisher is handled on the main thread by a
            // new PermissionHandler. The subscription is held in this id's CompositeDisposable.
            disposable.add(eventManager.getPublisher().ofType(PermissionRequest.class).observeOn(AndroidSchedulers.mainThread()).subscribe((new PermissionHandler())::invoke));
        }

        Set<String> keys = this.maintainFragmentList.keySet();
        // Iterates over a copy of the key set. Without saved state an empty Bundle is passed, so
        // getFragment returns null and the entry's fragment is set to null.
        for (String key : CollectionsKt.toList(keys)) {
            FragmentMaintain maintained = this.maintainFragmentList.get(key);
            if (maintained != null) {
                maintained.setFragment(this.getSupportFragmentManager().getFragment(savedInstanceState == null ? new Bundle() : savedInstanceState, key));
            }
        }

        // Exceptions from the subclass setup are logged instead of ending onCreate with a crash.
        try {
            this.setupView(savedInstanceState);
        } catch (Exception e) {
            AppUtilsKt.logException(e);
        }

    }

    @Override
    public void onDestroy() {
        // Both calls share one try, so if super.onDestroy throws, unRegister is skipped, and the
        // exception is not rethrown.
        try {
            super.onDestroy();
            EventManager.INSTANCE.unRegister(this);
        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Looks up the callback that PermissionHandler stored under this request code.
        Function1<Boolean, Unit> callback = this.permissionCallbacks.get(requestCode);
        if (callback != null) {
            boolean granted = false;
            boolean denied = false;
            int length = grantResults.length;

            // Any result other than 0 (granted) counts as denied. For example, {0, 0} gives true
            // and {0, -1} gives false; an empty array gives true.
            for(int index = 0; index < length; ++index) {
                if (grantResults[index] != 0) {
                    denied = true;
                    break;
                }
            }

            if (!denied) {
                granted = true;
            }

            callback.invoke(granted);
        }

        // Removed whether or not a callback was found, so each request code is answered at most
        // once.
        this.permissionCallbacks.remove(requestCode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Keys are collected first and saved afterwards, so only fragments currently added are put
        // into the bundle, each under its own key.
        List<String> keys = CollectionsKt.toList(this.maintainFragmentList.keySet());

        List<String> addedKeys = new ArrayList<>();
        for (String key : keys) {
            boolean added = false;
            if (this.maintainFragmentList.get(key) != null) {
                FragmentMaintain maintained = this.maintainFragmentList.get(key);
                Fragment fragment = maintained != null ? maintained.getFragment() : null;
                added = fragment != null && fragment.isAdded();
            }

            if (added) {
                addedKeys.add(key);
            }
        }

        for (String key : addedKeys) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentMaintain maintained = this.maintainFragmentList.get(key);
            Fragment fragment = maintained != null ? maintained.getFragment() : null;
            // This holds because only keys with an added, non-null fragment reached addedKeys.
            Intrinsics.checkNotNull(fragment);
            fragmentManager.putFragment(outState, key, fragment);
        }

    }

    public CommonBaseActivity(Class<T> clazz) {
        super();
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        this.clazz = clazz;
        this.permissionCallbacks = new HashMap<>();
        this.nextRequestCode = 1;
        // The preferences helper is lazy, so it is built on first use, once the activity can serve
        // as a context.
        this.prefsHelper$delegate = LazyKt.lazy(new PrefsHelperFactory());
        // Registration happens during construction, because the Activity Result API requires
        // launchers to be registered before the activity is started; results go to
        // SkuReloadCallback.
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), SkuReloadCallback.INSTANCE);
        this.startActivityLauncher = launcher;
        this.launchCount$delegate = LazyKt.lazy(new LaunchCountFactory());
        this.maintainFragmentList = new HashMap<>();
        this.trackingId$delegate = LazyKt.lazy(ActivityTrackingIdFactory.INSTANCE);
    }

    /**
     * Builds the SharePreferenceHelper for this activity the first time prefsHelper$delegate is
     * read.
     */
    final class PrefsHelperFactory extends Lambda implements Function0 {

        PrefsHelperFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new SharePreferenceHelper(CommonBaseActivity.this);
        }
    }

    /**
     * Reads the stored launch count of this screen, increments it and stores the new value.
     */
    final class LaunchCountFactory extends Lambda implements Function0 {

        LaunchCountFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            SharePreferenceHelper prefsHelper = (SharePreferenceHelper) CommonBaseActivity.this.prefsHelper$delegate.getValue();
            // The key ends with the runtime subclass's simple name, so each screen class keeps its
            // own count.
            String key = new StringBuilder("LAUNCH_COUNT_").append(CommonBaseActivity.this.getClass().getSimpleName()).toString();
            Long defaultValue = 0L;
            Object result = defaultValue;
            SharedPreferences preferences = AppUtilsKt.getPrivatePreferences(prefsHelper.getContext());
            // The type to read is chosen by comparing class references; for this Long count the
            // getLong branch reads the value, with a default of 0.
            KClass type = Reflection.getOrCreateKotlinClass(Long.class);
            Object stored;
            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                stored = preferences.getInt(key, (Integer) result);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                stored = preferences.getLong(key, defaultValue);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                stored = preferences.getBoolean(key, (Boolean) result);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                stored = preferences.getString(key, (String) result);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                stored = preferences.getFloat(key, (Float) result);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Set.class))) {
                stored = preferences.getStringSet(key, null);
            } else {
                stored = defaultValue;
            }
            if (stored != null) {
                result = stored;
            }
            // A missing key reads as 0, so the first launch stores and returns 1; a stored 4
            // becomes 5.
            long launchCount = ((Number) result).longValue() + 1L;
            CommonBaseActivity<T> activity = CommonBaseActivity.this;
            ((SharePreferenceHelper) activity.prefsHelper$delegate.getValue())
                    .putLong(new StringBuilder("LAUNCH_COUNT_").append(activity.getClass().getSimpleName()).toString(), launchCount);
            return launchCount;
        }
    }

    /**
     * Requests the permissions that are not granted yet, or reports success right away.
     */
    final class PermissionHandler extends Lambda implements Function1 {

        PermissionHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object permissionRequest) {
            PermissionRequest request = (PermissionRequest) permissionRequest;
            CommonBaseActivity<T> activity = CommonBaseActivity.this;
            List permissionList = request.getPermissionList();
            Function1<Boolean, Unit> callback = request.getCallback();

            // checkCallingOrSelfPermission returns 0 when granted; results holds one code per
            // permission, in list order.
            List<Integer> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(permissionList, 10));
            for (Object permission : permissionList) {
                results.add(activity.checkCallingOrSelfPermission((String) permission));
            }

            boolean allGranted = true;
            // An empty permission list counts as all granted, so the callback gets true without
            // any request being made.
            if (!results.isEmpty()) {
                for (Integer result : results) {
                    if (result.intValue() != 0) {
                        allGranted = false;
                        break;
                    }
                }
            }

            if (!allGranted) {
                // The code is taken and then advanced, and the callback is stored under it so
                // onRequestPermissionsResult can find it.
                int requestCode = activity.nextRequestCode;
                activity.nextRequestCode = requestCode + 1;

                // Every permission in the list is requested, including any that are already
                // granted.
                ActivityCompat.requestPermissions(activity, (String[]) permissionList.toArray(new String[0]), requestCode);
                Integer code = requestCode;

                activity.permissionCallbacks.put(code, callback);
            } else {
                // When everything is already granted, the callback runs at once with true and
                // nothing is stored in permissionCallbacks.
                callback.invoke(Boolean.TRUE);
            }
            return Unit.INSTANCE;
        }

    }

    /**
     * The subclass's view setup, run once the view exists.
     */
    public abstract void setupView(Bundle savedInstanceState);
}
