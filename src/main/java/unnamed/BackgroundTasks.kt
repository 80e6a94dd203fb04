package unnamed

import android.content.Context
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// The start-up background task that remote config's backgroundTaskEnabled switches on (off by
// default). Its work is not in the sources: the chain runs and logs its result.

class BackgroundTaskMapper(private val context: Context) : Function<String, String> {
    override fun apply(input: String): String = input
}

object BackgroundTaskFallback : Function<Throwable, String> {
    override fun apply(error: Throwable): String = ""
}

class BackgroundTaskResultHandler(private val context: Context) : Consumer<String> {
    override fun accept(result: String) {
        logMessage("Background task done: $result")
    }
}

object BackgroundTaskErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {}
}
