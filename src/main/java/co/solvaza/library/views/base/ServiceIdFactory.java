/*
 * Lazy initializer for CommonBaseService's tracking id. Each invocation returns a new id from
 * EventManager, and Lazy limits this to once per service.
 */
package co.solvaza.library.views.base;

import co.solvaza.library.managers.EventManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceIdFactory extends Lambda<Integer> implements Function0<Integer> {
    public static final ServiceIdFactory INSTANCE = new ServiceIdFactory();

    public ServiceIdFactory() {
        super(0);
    }

    public final Integer invoke() {
        return Integer.valueOf(EventManager.INSTANCE.getNewUUID());
    }
}
