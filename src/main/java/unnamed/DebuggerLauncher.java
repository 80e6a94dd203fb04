/*
 * Holds four untyped slots that serve two unrelated callbacks, depending on which constructor
 * filled them. The first constructor stores a debugger section, ad unit, ad unit info and SDK
 * object for onActivityCreated. The second stores a LocalStore, a set, a mutation list and a
 * timestamp for get. Each callback casts the slots back to its own constructor's types, so calling
 * the other callback with non-null slots fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;

import java.util.List;
import java.util.Set;

/**
 * Holds the arguments of either the ad unit detail activity callback or the LocalStore supplier.
 */
public final class DebuggerLauncher
        implements com.applovin.impl.sdk.utils.b.a, Supplier
{
    public DebuggerLauncher(
            com.applovin.impl.mediation.debugger.ui.d.c section,
            com.applovin.impl.mediation.debugger.b.a.a adUnit,
            com.applovin.impl.mediation.debugger.b.a.b adUnitInfo,
            com.applovin.impl.sdk.o sdk) {
        target = section;
        this.set = adUnit;
        items = adUnitInfo;
        timestamp = sdk;
    }

    public DebuggerLauncher(
            LocalStore localStore, Set set, List mutations, Timestamp ts) {
        target = localStore;
        this.set = set;
        items = mutations;
        timestamp = ts;
    }

    public final Object target;
    public final Object set;
    public final Object items;
    public final Object timestamp;

    @Override
    public void onActivityCreated(final Activity obj) {
        // Passes the four stored debugger objects and the created activity, cast to the ad unit
        // detail activity, to a static helper.
        com.applovin.impl.mediation.debugger.ui.a.a.c((com.applovin.impl.mediation.debugger.ui.d.c) this.target,
                (com.applovin.impl.mediation.debugger.b.a.a) this.set,
                (com.applovin.impl.mediation.debugger.b.a.b) this.items,
                (com.applovin.impl.sdk.o) this.timestamp, (MaxDebuggerAdUnitDetailActivity) obj);
    }

    @Override
    public Object get() {
        // Passes the stored LocalStore, set, list and timestamp to a static LocalStore method and
        // returns its result.
        return LocalStore.k((LocalStore)this.target, (Set)this.set, (List)this.items, (Timestamp)this.timestamp);
    }
}
