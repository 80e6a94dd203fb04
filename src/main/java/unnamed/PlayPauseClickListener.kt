package unnamed

import android.view.View
import co.solvaza.castandroid.views.minicontroller.MiniControllerFragment

/** The mini controller's play/pause button: pauses or resumes the media on the device. */
class PlayPauseClickListener(private val fragment: MiniControllerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val media = fragment.castManager.currentMedia ?: return
        fragment.castManager.playbackManager?.togglePlayback()
        media.isPause = !media.isPause
        fragment.actionButton.setImageResource(if (media.isPause) 2131231529 else 2131231526)
    }
}
