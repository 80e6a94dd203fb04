/*
 * Runs tasks on a wrapped ExecutorService as a stoppable component. isSaturated lets callers check
 * whether the pool is full before they call tryExecute, and doStop shuts the pool down.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorLifeCycle extends LifeCycleComponent implements RunnableDispatcher {
    public static final Logger2 LOG = Log2.getLogger(ExecutorLifeCycle.class.getName());

    public final ExecutorService executorService;

    public ExecutorLifeCycle(ExecutorService executor) {
        this.executorService = executor;
    }

    public ExecutorLifeCycle() {
        // The pool has 256 core and 256 maximum threads and an unbounded queue, so tasks beyond
        // 256 running ones wait in the queue instead of being rejected.
        this(new ThreadPoolExecutor(256, 256, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()));
    }

    @Override
    public void doStop() throws Exception {
        executorService.shutdownNow();
    }

    @Override
    public boolean isSaturated() {
        boolean saturated = false;
        if (executorService instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor executor = (ThreadPoolExecutor) executorService;
            // Saturated means every allowed thread exists and the queue holds at least as many
            // tasks as there are idle threads; for example, 256 threads with 250 active and 6
            // queued gives true.
            if (executor.getPoolSize() == executor.getMaximumPoolSize() && executor.getQueue().size() >= executor.getPoolSize() - executor.getActiveCount()) {
                saturated = true;
            }
        }
        return saturated;
    }

    @Override
    public boolean tryExecute(Runnable task) {
        try {
            executorService.execute(task);
            return true;
        } catch (RejectedExecutionException x) {
            LOG.warn(x);
            // A rejection, such as after doStop, is logged and reported as false instead of being
            // thrown.
            return false;
        }
    }
}
