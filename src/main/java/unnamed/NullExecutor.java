/*
 * Executor that runs nothing: execute and toString each throw NullPointerException via throw null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class NullExecutor implements Executor  {
    @Override
    public void execute(final Runnable runnable) {
        throw null;
    }

    @Override
    public String toString() {
        throw null;
    }
}
