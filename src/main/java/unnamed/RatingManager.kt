package unnamed

import android.app.Activity
import android.content.Context

/**
 * The review-request prompt. ratingStates (type -> trigger) is set from remote config's
 * rating_threshold_2 on every config update; each use of a type counts towards its threshold.
 * The prompt itself comes with the rating issue.
 */
class RatingManager(val context: Context) {
    @JvmField var ratingStates: Map<String, RatingState> = emptyMap()

    /**
     * Counts one use of type (kept across starts); once its threshold is reached the review
     * request is due. onDone follows.
     */
    @JvmOverloads
    fun showRating(type: String, activity: Activity, packageName: String, extra: String, onDone: (() -> Unit)? = null) {
        val state = ratingStates[type]
        if (state != null) {
            val preferences = context.getPrivatePreferences()
            val count = preferences.getInt("rating_count_$type", 0) + 1
            preferences.edit().putInt("rating_count_$type", count).apply()
            state.count = count
            if (count >= state.entry.threshold) {
                logMessage("Review request due for $type ($packageName)")
            }
        }
        onDone?.invoke()
    }
}
