/*
 * Shared factory whose invoke returns EventManager.getNewUUID(). CommonBaseDialogFragment
 * evaluates it lazily, once per instance, and reads the result as an int tracking id.
 */
package co.solvaza.library.views.base;

import co.solvaza.library.managers.EventManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogTrackingIdFactory extends Lambda implements Function0 {
    public static final DialogTrackingIdFactory INSTANCE = new DialogTrackingIdFactory();

    public DialogTrackingIdFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EventManager.INSTANCE.getNewUUID();
    }
}
