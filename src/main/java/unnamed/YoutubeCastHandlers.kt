/*
 * Glue for the YouTube cast screen. The WebView client marks the view model busy while pages load
 * and clears the offered video on each history change. For a watch page, it reads the page off the
 * main thread and hands the video and its height-to-stream map to the view model if that page is
 * still current. The other classes turn refresh, load progress and cast events into resets, mini
 * controller changes and the post-cast rating, quota and interstitial.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.solvaza.castandroid.views.youtube.YoutubeCastActivity
import co.solvaza.castandroid.views.youtube.YoutubeViewModel
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/** A stream of a YouTube video: its address and its container (the MIME subtype, e.g. "mp4"). */
class StreamUrl(@JvmField val url: String, @JvmField val ext: String)

/** The YouTube video on screen. duration in milliseconds. */
class VideoInfo(
    @JvmField val title: String,
    @JvmField val author: String,
    @JvmField val videoId: String,
    @JvmField val duration: Long,
)

/** Pull to refresh on the YouTube screen reloads the page. */
class AlbumListFetcher(private val activity: YoutubeCastActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The reset comes before the reload, so the old video is not offered while the page loads
        // again.
        activity.viewModel.reset()
        activity.viewbinding.webView.reload()
    }
}

/**
 * Keeps YouTube's pages in the screen's WebView and ends the refresh spinner when one is loaded.
 * Each page the WebView goes to clears the video on offer (mobile YouTube changes pages in script,
 * so it is the history update that reports them); a watch page (/watch?v=ID) is read for its video
 * and its streams, which the view model then offers for casting.
 */
class YoutubeWebViewClient(private val activity: YoutubeCastActivity) : WebViewClient() {
    /**
     * The last address reported by doUpdateVisitedHistory. It is written and read on the UI
     * thread, and lets a late result for an earlier page be dropped.
     */
    private var currentUrl: String? = null

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // Both this client and YoutubeWebChromeClient set busy, so the last one to report wins.
        activity.viewModel.isBusy.set(true)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        activity.viewModel.isBusy.set(false)
        activity.viewbinding.refreshLayout.isRefreshing = false
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        currentUrl = url
        activity.viewModel.reset()
        // A null url still resets the view model but reads nothing. A /watch path with a v
        // parameter is read; any other page only resets.
        val uri = Uri.parse(url ?: return)
        if (uri.path != "/watch" || uri.getQueryParameter("v") == null) return
        // The page is fetched on a new thread because network reads are not allowed on the main
        // thread. A failure is logged and leaves the view model reset.
        thread {
            val video = try {
                readWatchPage(url)
            } catch (e: Exception) {
                logException(e)
                return@thread
            }
            // Results are applied on the UI thread, where currentUrl is also written, so the
            // comparison below sees the latest page.
            activity.runOnUiThread {
                // Only for the page still shown
                if (url == currentUrl) {
                    activity.viewModel.videoInfo.value = video.first
                    activity.viewModel.streamUrls.set(video.second)
                }
            }
        }
    }
}

/**
 * Reads the watch page at url: the video's details and its streams by height, from the player
 * response that the page carries (ytInitialPlayerResponse). Only streams with their own address
 * (not enciphered) are kept.
 */
fun readWatchPage(url: String): Pair<VideoInfo, HashMap<Int, StreamUrl>> {
    // readText downloads the whole page as UTF-8 and throws on network errors. It blocks, so it
    // has to be called off the main thread.
    val page = URL(url).readText()
    val response = page.indexOf("ytInitialPlayerResponse")
    if (response < 0) throw IOException("No player response in $url")
    // The JSON starts at the first '{' after the marker, and JSONTokener reads one value, ignoring
    // the script text after it. If there is no '{', indexOf gives -1 and substring throws.
    val player = JSONTokener(page.substring(page.indexOf('{', response))).nextValue() as JSONObject
    // getJSONObject throws when videoDetails is absent, so the read fails.
    val details = player.getJSONObject("videoDetails")
    // lengthSeconds arrives as text: "212" gives 212000 ms, and a missing or non-numeric value
    // gives 0.
    val info = VideoInfo(
        details.optString("title"),
        details.optString("author"),
        details.optString("videoId"),
        (details.optString("lengthSeconds").toLongOrNull() ?: 0) * 1000,
    )
    val streams = HashMap<Int, StreamUrl>()
    // A page with no streamingData or no formats yields an empty map, not an error.
    val formats = player.optJSONObject("streamingData")?.optJSONArray("formats") ?: JSONArray()
    for (i in 0 until formats.length()) {
        val format = formats.getJSONObject(i)
        val streamUrl = format.optString("url")
        // Keys are heights, so a later format of the same height replaces an earlier one, and a
        // format with no height goes under 0.
        if (streamUrl.isNotEmpty()) {
            // mimeType is e.g. video/mp4; codecs="avc1.42001E, mp4a.40.2"
            streams[format.optInt("height")] = StreamUrl(streamUrl, format.optString("mimeType").substringAfter('/').substringBefore(';'))
        }
    }
    return info to streams
}

/** Follows page titles and loading progress of the YouTube screen's WebView. */
class YoutubeWebChromeClient(private val activity: YoutubeCastActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Busy stays set until progress reaches 100, so a completed load clears it even before
        // onPageFinished.
        activity.viewModel.isBusy.set(newProgress < 100)
    }
}

/** A video loaded on the Chromecast shows the mini controller. */
class LoadedObserver(private val activity: YoutubeCastActivity) : Function1<Boolean, Unit> {
    override fun invoke(isLoaded: Boolean) {
        // A false value changes nothing here.
        if (isLoaded) {
            activity.showMiniController(true)
        }
    }
}

/** Hands the Chromecast's playback progress (0..100) to the mini controller. */
class MediaProgressListener(private val viewModel: YoutubeViewModel) : RemoteMediaClient.ProgressListener {
    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        // A zero duration is skipped to avoid dividing by zero. For example, 30000 of 120000 ms
        // posts 25, and the product is taken as a Long before dividing. Nothing is posted if there
        // is no playback manager.
        if (durationMs > 0) {
            viewModel.castManager.playbackManager?.progress?.postValue((progressMs * 100 / durationMs).toInt())
        }
    }
}

/** An RxEvent (cast ended) hides the mini controller. */
class RxEventSubscriber(private val activity: YoutubeCastActivity) : Function1<RxEvent, Unit> {
    /**
     * Any RxEvent hides the mini controller, whatever it carries.
     */
    override fun invoke(event: RxEvent) = activity.showMiniController(false)
}

/** A MiniControllerEvent shows the mini controller. */
class RxAdEventSubscriber(private val activity: YoutubeCastActivity) : Function1<MiniControllerEvent, Unit> {
    override fun invoke(event: MiniControllerEvent) = activity.showMiniController(true)
}

/**
 * After a successful cast: the rating prompt; a user without a purchase spends the "youtube_cast"
 * quota and gets the interstitial.
 */
class SessionStartedAction(private val activity: YoutubeCastActivity) : Function0<Unit> {
    override fun invoke() {
        // The rating prompt is requested for every user, before the purchase check.
        activity.ratingManager.showRating("cast", activity, activity.packageName, "")
        if (!activity.appManager.isPurchased) {
            // The quota is consumed before the interstitial is requested, and neither happens when
            // appManager reports a purchase.
            activity.quotaManager.consume("youtube_cast")
            activity.adsManager.showInterstitial(activity, "cast_video")
        }
    }
}
