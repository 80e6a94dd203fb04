/*
 * Counts feature uses against limits per period. Each entry stores its period as the current date
 * formatted with its pattern. roll compares that string on every check and use, and zeroes the
 * count when it changes. When persistent is set, counts are saved to and loaded from private
 * preferences under quota_<type>_period and quota_<type>_used.
 */
package unnamed

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Limits how often each feature (photo_cast, video_cast, music_cast, youtube_cast, mirroring) may
 * be used per period. quotas holds one entry per feature type, with its uses counted so far.
 */
class QuotaManager(
    val context: Context,
    val persistent: Boolean,
    features: List<QuotaLimit>,
    val mode: QuotaMode = QuotaMode.DEFAULT,
) {
    /**
     * Off by default. While it is off, isQuotaAvailable allows everything, but consume still
     * counts.
     */
    @JvmField var enabled = false

    /**
     * A LinkedHashMap keeps the order of the features. If a type repeats, only its last limit is
     * kept.
     */
    @JvmField val quotas: MutableMap<String, QuotaEntry> = features.associateTo(LinkedHashMap()) { it.type to createEntry(it) }

    /**
     * An entry for limit, with the uses stored for its type in the current period (none in a new
     * period).
     */
    fun createEntry(limit: QuotaLimit): QuotaEntry {
        // Locale.US keeps the period string the same whatever the device language, so stored and
        // fresh periods compare equal.
        val period = SimpleDateFormat(limit.datePattern, Locale.US).format(Date())
        val preferences = context.getPrivatePreferences()
        // A stored count is used only if it was saved in the same period. For example, with
        // pattern dd-MM-yyyy, a count saved yesterday is dropped and today starts at 0.
        val used = if (persistent && preferences.getString("quota_${limit.type}_period", null) == period) {
            preferences.getInt("quota_${limit.type}_used", 0)
        } else {
            0
        }
        return QuotaEntry(limit, used, period)
    }

    /** Whether type may be used once more in the current period (always, while disabled). */
    fun isQuotaAvailable(type: String): Boolean {
        if (!enabled) return true
        // A type with no limit is never blocked.
        val entry = quotas[type] ?: return true
        roll(entry)
        // With limit 3, uses 0, 1 and 2 pass and the fourth check fails. A limit of 0 blocks at
        // once.
        return entry.used < entry.quotaLimit.limit
    }

    /** Counts one use of type. */
    fun consume(type: String) {
        // Types without a limit are not counted or saved.
        val entry = quotas[type] ?: return
        roll(entry)
        entry.used += 1
        if (persistent) {
            context.getPrivatePreferences().edit()
                .putString("quota_${type}_period", entry.period)
                .putInt("quota_${type}_used", entry.used)
                .apply()
        }
    }

    /** A new period starts with no uses. */
    private fun roll(entry: QuotaEntry) {
        val period = SimpleDateFormat(entry.quotaLimit.datePattern, Locale.US).format(Date())
        if (period != entry.period) {
            entry.period = period
            entry.used = 0
        }
    }
}

/** Whether quotaManager allows type once more. */
fun isQuotaAvailable(quotaManager: QuotaManager, type: String) = quotaManager.isQuotaAvailable(type)
