package unnamed

import android.content.Context
import co.solvaza.castandroid.objects.VideoResolution
import co.solvaza.library.views.BaseApplication

/**
 * App-wide cast state. castQualitySettings is the video quality for casting, set from remote
 * config's castQuality.
 */
class AppManager(val context: Context) {
    @JvmField var castQualitySettings: VideoResolution = VideoResolution.C_1080

    /** Whether the user is premium (billing's premium state). */
    val isPurchased: Boolean
        get() = (context.applicationContext as BaseApplication).billingClientManager.isLoadingSku

    /**
     * Set by the old direct store (DirectStoreActivity) when it sees a purchase. The premium state
     * itself stays billing's (isPurchased).
     */
    @JvmField var hasPurchased = false

    /** Whether several cast devices may be selected at once (one by default). */
    var isMultiSelect = false
}
