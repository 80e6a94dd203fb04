package co.solvaza.library.views.base;

import co.solvaza.library.managers.EventManager;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Produces a dialog's tracking id from EventManager; the lazy delegate calls it at most once per
 * instance.
 */
public final class DialogTrackingIdFactory extends LambdaBase implements Function0 {
    public static final DialogTrackingIdFactory INSTANCE = new DialogTrackingIdFactory();

    public DialogTrackingIdFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EventManager.INSTANCE.getNewUUID();
    }
}
