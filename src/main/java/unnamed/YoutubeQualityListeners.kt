/*
 * Click listeners for the YouTube cast screen. One toggles the quality menu; the others each carry
 * one fixed CastQuality, close the menu and then hand that quality to the activity. None of them
 * keeps menu state: open or closed is read back from the activity's views on every click.
 */
package unnamed

import android.view.View
import co.solvaza.castandroid.views.youtube.CastQuality
import co.solvaza.castandroid.views.youtube.YoutubeCastActivity

/** The YouTube screen's cast button: opens the quality menu, or closes it when it is open. */
class CastClickListener(private val activity: YoutubeCastActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // With no menu views yet, the click does nothing.
        val views = activity.videoQualityViews ?: return
        // Only the first view's visibility decides the state. An empty list counts as closed, so
        // the menu is shown.
        if (views.views.firstOrNull()?.visibility == View.VISIBLE) {
            activity.hideVideoQualityMenu()
        } else {
            views.show(activity.viewbinding.root)
        }
    }
}

/** A quality button of the YouTube screen: closes the menu and casts the stream of that quality. */
open class QualityClickListener(private val activity: YoutubeCastActivity, private val quality: CastQuality) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.hideVideoQualityMenu()
        activity.onQualitySelected(quality)
    }
}

/**
 * Each subclass only fixes the quality, so a button can use it as its listener by passing just the
 * activity.
 */
class Quality240ClickListener(activity: YoutubeCastActivity) : QualityClickListener(activity, CastQuality.C_240)

class Quality360ClickListener(activity: YoutubeCastActivity) : QualityClickListener(activity, CastQuality.C_360)

class Quality480ClickListener(activity: YoutubeCastActivity) : QualityClickListener(activity, CastQuality.C_480)

class Quality720ClickListener(activity: YoutubeCastActivity) : QualityClickListener(activity, CastQuality.C_720)

class Quality1080ClickListener(activity: YoutubeCastActivity) : QualityClickListener(activity, CastQuality.C_1080)
