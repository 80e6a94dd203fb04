/*
 * exitProcess(0) ends the process at once with status 0 and never returns.
 */
package unnamed

import kotlin.system.exitProcess

/**
 * The blocking security popup's button: the app does not go on with a failed signature check.
 */
object SecurityPopupCallback : () -> Unit {
    override fun invoke() {
        exitProcess(0)
    }
}
