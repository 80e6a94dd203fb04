/*
 * A stateless singleton that can be passed wherever a (Boolean) -> Unit is expected.
 */
package unnamed

/**
 * Result of the start-up POST_NOTIFICATIONS request; notifications are simply not shown when it
 * is refused.
 */
object NotificationPermissionCallback : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        logMessage("POST_NOTIFICATIONS granted: $granted")
    }
}
