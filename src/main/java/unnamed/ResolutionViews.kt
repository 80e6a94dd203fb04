/*
 * Shows or hides every quality button together. When root is a ViewGroup, the change is animated
 * as a 300 ms fade started on it. Otherwise it applies at once. hide uses GONE, so the hidden
 * buttons take no space.
 */
@file:JvmName("ResolutionViewsKt")
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.TransitionManager

/** The quality buttons of the YouTube screen's menu, in menu order (240 to 1080). */
class ResolutionViews(@JvmField val views: Array<View>) {
    fun show(root: View) = setVisibility(root, View.VISIBLE)

    fun setVisibility(root: View, visibility: Int) {
        (root as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, Fade().setDuration(300L)) }
        views.forEach { it.visibility = visibility }
    }
}

/** Closes the quality menu. */
fun hide(views: ResolutionViews, root: View) = views.setVisibility(root, View.GONE)
