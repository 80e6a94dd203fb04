/*
 * Adapts a Kotlin function to the LiveData Observer interface; whatever block returns is
 * discarded.
 */
package unnamed

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to block (kind: which of the app's observer
 * lambdas, not used).
 */
class ObserverWrapper<T>(private val block: Function1<T, *>, val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
