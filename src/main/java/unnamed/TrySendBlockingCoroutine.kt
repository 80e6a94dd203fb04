/*
 * Sends one element, suspending until the channel accepts it, and reports the outcome as a
 * `ChannelResult` instead of throwing.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

class TrySendBlockingCoroutine(
    private val channel: SendChannel<Any?>,
    private val element: Any?,
) {
    // A failed send is reported as a closed result carrying the cause.
    @OptIn(InternalCoroutinesApi::class)
    suspend fun invokeSuspend(): ChannelResult<Unit> {
        // `runCatching` also catches `CancellationException`, so cancellation comes back as a
        // closed result rather than propagating.
        val result = runCatching {
            channel.send(element)
        }
        return if (result.isSuccess) {
            ChannelResult.success(Unit)
        } else {
            ChannelResult.closed(result.exceptionOrNull())
        }
    }
}
