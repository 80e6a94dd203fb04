package co.solvaza.library.views.base;

import co.solvaza.library.managers.EventManager;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Gives each CommonBaseService its lazy id from EventManager.getNewUUID, once per instance.
 */
public final class ServiceIdFactory extends LambdaBase<Integer> implements Function0<Integer> {
    public static final ServiceIdFactory INSTANCE = new ServiceIdFactory();

    public ServiceIdFactory() {
        super(0);
    }

    public final Integer invoke() {
        return Integer.valueOf(EventManager.INSTANCE.getNewUUID());
    }
}
