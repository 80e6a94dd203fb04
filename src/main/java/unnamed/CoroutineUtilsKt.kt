/*
 * Runs a suspending block under a time limit and yields null, not an exception, when that limit
 * expires. withTimeoutOrNull captures the caller's continuation, wraps it in a TimeoutCoroutine
 * and passes it to runUndispatched. runUndispatched registers the timeout, starts the block at
 * once on the current thread, and turns the outcome into a value or COROUTINE_SUSPENDED. Only a
 * TimeoutCancellationException raised by the coroutine made for this call becomes null.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

fun <U, T : U> runUndispatched(
    coroutine: TimeoutCoroutine<U, in T>,
    block: suspend CoroutineScope.() -> T,
): Any? {
    // Schedules the timeout and releases it once the coroutine completes.
    val handle = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    coroutine.invokeOnCompletion(false, true, DisposeOnCompletion(handle))
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // A suspended block delivers its result later through the TimeoutCoroutine, so the caller must
    // suspend too.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // Children are still running, so completion resumes the caller later instead of returning now.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only this coroutine's own timeout is ignored; the block's result is returned instead.
        if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) throw cause
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return state.unboxState()
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A limit of zero or less, such as 0 ms, returns null without running the block.
    if (timeMillis <= 0L) return null

    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
            coroutine = timeoutCoroutine
            runUndispatched<T?, T?>(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // A timeout belonging to another coroutine is rethrown so that its own handler receives
        // it.
        if (e.coroutine !== coroutine) {
            throw e
        }
        return null
    }
}
