package unnamed

import android.content.Context

/**
 * The review-request prompt. ratingStates (type -> trigger) is set from remote config's
 * rating_threshold_2 on every config update; showing the prompt comes with the rating issue.
 */
class RatingManager(val context: Context) {
    @JvmField var ratingStates: Map<String, RatingState> = emptyMap()
}
