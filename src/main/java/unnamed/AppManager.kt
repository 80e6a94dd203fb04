package unnamed

import android.content.Context
import co.solvaza.castandroid.objects.VideoResolution

/**
 * App-wide cast state. castQualitySettings is the video quality for casting, set from remote
 * config's castQuality.
 */
class AppManager(val context: Context) {
    @JvmField var castQualitySettings: VideoResolution = VideoResolution.C_1080

    /** Whether several cast devices may be selected at once (one by default). */
    var isMultiSelect = false
}
