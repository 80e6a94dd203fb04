/*
 * Only logs. As an object it can be passed wherever a callback with no arguments is expected.
 */
package unnamed

/**
 * The security warning's button: the warning is only shown, the app goes on.
 */
object SecurityWarningCallback : () -> Unit {
    override fun invoke() {
        logMessage("Security warning acknowledged")
    }
}
