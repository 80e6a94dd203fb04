/*
 * Drives the review prompt from use counts for each type, kept in private preferences under
 * rating_count_<type>. Only types with a RatingState are counted, and only until rating_rated is
 * set. The sheet's buttons either set rating_rated or reset the count. onDone runs in every case,
 * right after show is called, not when the sheet closes.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import co.solvaza.castandroid.R
import co.solvaza.castandroid.management.ReviewRequestDislikeEvent
import co.solvaza.castandroid.management.ReviewRequestLikeEvent
import co.solvaza.castandroid.views.customviews.requestreview.RequestReviewView
import co.solvaza.library.managers.EventManager

/**
 * The review-request prompt. ratingStates (type -> trigger) is set from remote config's
 * rating_threshold_2 on every config update; each use of a type counts towards its threshold
 * (kept across starts). At the threshold RequestReviewView shows: Rate opens the app's store
 * page and ends the prompts; Later closes it and counts again from zero.
 */
class RatingManager(val context: Context) {
    /**
     * Replaced as a whole, not merged. A type missing from it is never counted or prompted.
     */
    @JvmField var ratingStates: Map<String, RatingState> = emptyMap()

    /**
     * Counts one use of type; once its threshold is reached the review request shows over
     * activity. onDone follows.
     */
    @JvmOverloads
    fun showRating(type: String, activity: Activity, packageName: String, extra: String, onDone: (() -> Unit)? = null) {
        val state = ratingStates[type]
        val preferences = context.getPrivatePreferences()
        if (state != null && !preferences.getBoolean("rating_rated", false)) {
            // The count is read, increased by one and written back. For example, with threshold 5,
            // calls 1 to 4 only count, and call 5 and every later call show the sheet. This goes
            // on until Later resets the count to 0 or Rate sets rating_rated.
            val count = preferences.getInt("rating_count_$type", 0) + 1
            preferences.edit().putInt("rating_count_$type", count).apply()
            state.count = count
            // A plain Activity is still counted but never gets the sheet, because showing it needs
            // a supportFragmentManager.
            if (count >= state.entry.threshold && activity is FragmentActivity) {
                val view = RequestReviewView()
                view.arguments = Bundle().apply { putInt("layoutId", R.layout.view_review_request_2) }
                view.onRateClick = {
                    EventManager.post(ReviewRequestLikeEvent())
                    preferences.edit().putBoolean("rating_rated", true).apply()
                    openStorePage(activity, packageName)
                }
                view.onLaterClick = {
                    EventManager.post(ReviewRequestDislikeEvent())
                    preferences.edit().putInt("rating_count_$type", 0).apply()
                }
                view.show(activity.supportFragmentManager, "RequestReviewView")
            }
        }
        onDone?.invoke()
    }

    private fun openStorePage(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
