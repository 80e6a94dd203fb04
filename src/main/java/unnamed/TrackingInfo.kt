package unnamed

import androidx.annotation.Keep

/** Where a purchase came from, kept in preferences until the purchase completes. */
@Keep
data class TrackingInfo(
    val code: String?,
    val source: String?,
    val token: String?,
    val extraInfo: Map<String, String>?,
)
