package co.solvaza.library.views.base;

import co.solvaza.library.managers.EventManager;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Produces an activity's tracking id from EventManager; the lazy trackingId delegate calls it at
 * most once per activity.
 */
public final class ActivityTrackingIdFactory extends LambdaBase implements Function0 {
    public static final ActivityTrackingIdFactory INSTANCE = new ActivityTrackingIdFactory();

    public ActivityTrackingIdFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EventManager.INSTANCE.getNewUUID();
    }
}
