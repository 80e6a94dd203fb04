/*
 * Kotlin zero-argument function object that builds a new ActiveSubscriptionAdapter on each invoke;
 * its shared INSTANCE serves as the lazy initializer for the subscription screen's adapter.
 */
package co.solvaza.castandroid.views.settings.managesubscription;

import kotlin.jvm.functions.Function0;
import unnamed.ActiveSubscriptionAdapter;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ActiveSubscriptionAdapter();
    }
}
