/*
 * Zero-argument function used as the initializer for CommonBaseFragment's lazy tracking id; each
 * invocation asks EventManager for a new id.
 */
package co.solvaza.library.views.base;

import co.solvaza.library.managers.EventManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentIdFactory extends Lambda<Integer> implements Function0<Integer> {
    public static final FragmentIdFactory INSTANCE = new FragmentIdFactory();

    public FragmentIdFactory() {
        super(0);
    }

    public final Integer invoke() {
        return Integer.valueOf(EventManager.INSTANCE.getNewUUID());
    }
}
