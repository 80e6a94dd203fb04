/*
 * Handles a tap on the mini controller's play/pause button. With no current media it does nothing.
 * A DLNA device gets play or pause from the cast listener, and any other device gets
 * togglePlayback. Then the local isPause flag flips and the icon changes.
 */
package unnamed

import android.view.View
import co.solvaza.castandroid.objects.CastProtocol
import co.solvaza.castandroid.views.minicontroller.MiniControllerFragment
import co.solvaza.castandroid.R

/**
 * The mini controller's play/pause button: pauses or resumes the media on the device (a DLNA
 * renderer's Pause/Play, a Google Cast player's toggle).
 */
class PlayPauseClickListener(private val fragment: MiniControllerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val castManager = fragment.castManager
        val media = castManager.currentMedia ?: return
        if (castManager.selectedDevice?.deviceType == CastProtocol.DLNA) {
            // isPause still holds the old state here, so a paused media gets play() and a playing
            // one gets pause().
            castManager.castListener?.let { if (media.isPause) it.play() else it.pause() }
        } else {
            castManager.playbackManager?.togglePlayback()
        }
        // The flag flips after the command in both branches, so the icon shows the action the next
        // tap will send.
        media.isPause = !media.isPause
        fragment.actionButton.setImageResource(if (media.isPause) R.drawable.ic_play else R.drawable.ic_pause)
    }
}
