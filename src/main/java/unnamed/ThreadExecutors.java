package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ThreadExecutors {
    /**
     * An executor that posts to the main thread.
     */
    public static final Executor mainThreadExecutor = new Executor() {

        // One handler on the main looper: commands are always queued for the main thread, never
        // run inline, even when posted from it.
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    };
    /**
     * An executor that runs commands directly on the calling thread.
     */
    public static final Executor directExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            // Runs synchronously; anything the command throws reaches the caller of execute.
            command.run();
        }
    };
}
