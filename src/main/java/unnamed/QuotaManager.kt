package unnamed

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Limits how often each feature (photo_cast, video_cast, music_cast, youtube_cast, mirroring) may
 * be used per period. quotas holds one entry per feature type, with its uses counted so far;
 * checking and counting uses come with the quota issue.
 */
class QuotaManager(
    val context: Context,
    val persistent: Boolean,
    features: List<QuotaLimit>,
    val mode: QuotaMode = QuotaMode.DEFAULT,
) {
    @JvmField var enabled = false

    @JvmField val quotas: MutableMap<String, QuotaEntry> = features.associateTo(LinkedHashMap()) { it.type to createEntry(it) }

    /**
     * An entry for limit, with the uses stored for its type in the current period (none in a new
     * period).
     */
    fun createEntry(limit: QuotaLimit): QuotaEntry {
        val period = SimpleDateFormat(limit.datePattern, Locale.US).format(Date())
        val preferences = context.getPrivatePreferences()
        val used = if (persistent && preferences.getString("quota_${limit.type}_period", null) == period) {
            preferences.getInt("quota_${limit.type}_used", 0)
        } else {
            0
        }
        return QuotaEntry(limit, used, period)
    }
}
