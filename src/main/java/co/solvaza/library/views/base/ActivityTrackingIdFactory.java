/*
 * Shared factory whose invoke returns EventManager.getNewUUID(). CommonBaseActivity evaluates it
 * lazily, once per instance, and reads the result as an int tracking id.
 */
package co.solvaza.library.views.base;

import co.solvaza.library.managers.EventManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityTrackingIdFactory extends Lambda implements Function0 {
    public static final ActivityTrackingIdFactory INSTANCE = new ActivityTrackingIdFactory();

    public ActivityTrackingIdFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EventManager.INSTANCE.getNewUUID();
    }
}
