/*
 * Converts Cast progress callbacks into a whole percentage posted to the playback progress
 * LiveData.
 */
package unnamed

import co.solvaza.castandroid.views.videolist.VideoListViewModel
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/** Hands the Chromecast's playback progress (0..100) to the mini controller. */
class CastProgressListener(private val viewModel: VideoListViewModel) : RemoteMediaClient.ProgressListener {
    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        // A zero duration would divide by zero; 30000 of 120000 ms posts 25.
        if (durationMs > 0) {
            viewModel.castManager.playbackManager?.progress?.postValue((progressMs * 100 / durationMs).toInt())
        }
    }
}
