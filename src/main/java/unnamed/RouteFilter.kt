/*
 * A route passes only when all four checks hold. For example, a Bluetooth speaker or the phone's
 * own route fails even when enabled. It implements a function type, so it can be passed wherever a
 * route predicate is taken.
 */
package unnamed

import androidx.mediarouter.media.MediaRouter

/**
 * Which media routes are cast devices: enabled routes that play remotely (not the phone itself,
 * not Bluetooth).
 */
class RouteFilter : (MediaRouter.RouteInfo) -> Boolean {
    override fun invoke(route: MediaRouter.RouteInfo): Boolean =
        route.isEnabled && !route.isDefault && !route.isBluetooth &&
            route.supportsControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
}
