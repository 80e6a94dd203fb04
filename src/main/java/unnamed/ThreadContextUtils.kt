package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextUtils {
    val noThreadElements = TaskResult("NO_THREAD_ELEMENTS")

    // Folds to 0 when there is no element, to the element itself when there is one, else to their count
    val countFold: (Any?, CoroutineContext.Element) -> Any? =
        { count, element -> if (element is ThreadContextElement<*>) (count as? Int ?: 1).let { if (it == 0) element else it + 1 } else count }
    val findElementFold: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
        { state, element ->
            state ?: (element as? ThreadContextElement<*>)
        }
    val updateStateFold =
        { state: ThreadState, element: CoroutineContext.Element ->
            state.also { _ ->
                if (element is ThreadContextElement<*>) {
                    val oldValue =
                        element.updateThreadContext(state.context)
                    // Each old value shares its element's index so restore can pair them.
                    state.values[state.i] = oldValue
                    state.elements[state.i] = element as ThreadContextElement<Any?>
                    state.i++
                }
            }
        }

    /**
     * Updates all [ThreadContextElement]s in the specified [context] and returns the state
     * to pass to [restoreThreadContext].
     */
    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A null oldState means the element count was not computed beforehand, so it is computed
        // from the context here.
        val state = oldState ?: prepareThreadContext(context)
        return when {
            state === 0 -> noThreadElements
            // The count sizes the ThreadState arrays; the fold fills them in context order, with i
            // as the next free slot.
            state is Int -> context.fold(ThreadState(context, state), updateStateFold)
            else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }

    /**
     * Returns 0 when [context] has no [ThreadContextElement], the element itself when it has one,
     * or the number of elements otherwise.
     */
    fun prepareThreadContext(context: CoroutineContext): Any =
        context.fold(0, countFold)!!

    /**
     * Restores the values of all [ThreadContextElement] in the specified [context] from the provided [oldState] that
     * is obtained from the [updateThreadContext].
     */
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        when {
            // No element was updated, so nothing needs restoring.
            oldState === noThreadElements -> return
            oldState is ThreadState -> {
                // Elements are restored in reverse update order, so changes unwind
                // last-in-first-out.
                for (i in oldState.elements.indices.reversed()) {
                    val element = oldState.elements[i] as ThreadContextElement<Any?>?
                    element!!.restoreThreadContext(context, oldState.values[i])
                }
            }
            else -> {
                // With one element, oldState is that element's own old value, so the element is
                // found again as the first ThreadContextElement in the context.
                val element = context.fold<ThreadContextElement<*>?>(null, findElementFold) as ThreadContextElement<Any?>
                element.restoreThreadContext(context, oldState)
            }
        }
    }
}
