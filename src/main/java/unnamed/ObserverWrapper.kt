package unnamed

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to block (kind: which of the app's observer
 * lambdas, not used).
 */
class ObserverWrapper(private val block: Function1<Any?, Any?>, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
