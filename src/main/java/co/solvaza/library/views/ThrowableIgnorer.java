/*
 * Shared Function1 that accepts a Throwable and returns Unit without acting on it, serving as a
 * no-op error handler.
 */
package co.solvaza.library.views;

import unnamed.Function1;
import unnamed.LambdaBase;
import unnamed.Unit;

public final class ThrowableIgnorer extends LambdaBase implements Function1 {
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

    @Override
    public Object invoke(Object o) {
        Throwable it = (Throwable) o;
        return Unit.INSTANCE;
    }

    public ThrowableIgnorer() {
        super(1);
    }
}
