package unnamed

import com.google.android.gms.cast.framework.CastState

/** Whether a Google Cast state means a device is connected. */
class CastStateFilter : (Int) -> Boolean {
    override fun invoke(state: Int): Boolean = state == CastState.CONNECTED
}
