/*
 * Wraps one of three deferred calls as a Runnable, and the constructor used sets both the kind
 * code and the four arguments. Kind 0 forwards its arguments to the static `b`, kind 2 forwards
 * them to `IronSourceNativeAdAdapter.a`, and kind 1 runs a click-event prediction inline. The
 * arguments are stored as `Any` and cast back in `run`. Because each field is assigned only in a
 * constructor, every cast in `run` matches the types that constructor accepted.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import org.json.JSONObject
import java.util.Locale

/**
 * Runs one of three deferred tasks; the constructor used selects which.
 */
class ActionRunnable2 : Runnable {
    /**
     * Set only by the constructors to 0, 1 or 2; `run` sends every value other than 0 and 1 to the
     * native ad branch.
     */
    val kind: Int
    /**
     * `first` through `fourth` keep the constructor arguments in order, typed `Any`, so `run` must
     * cast them per kind.
     */
    val first: Any
    val second: Any
    val third: Any
    val fourth: Any

    constructor(
        dispatcher: com.applovin.exoplayer2.h.q.a,
        listener: com.applovin.exoplayer2.h.q,
        loadInfo: com.applovin.exoplayer2.h.j,
        mediaData: com.applovin.exoplayer2.h.m
    ) {
        kind = 0
        first = dispatcher
        second = listener
        third = loadInfo
        fourth = mediaData
    }

    constructor(
        adapter: IronSourceNativeAdAdapter,
        adData: JSONObject,
        smashListener: NativeAdSmashListener,
        adUnit: String
    ) {
        // Kind 2 has no explicit branch in `run` and falls into `else`.
        kind = 2
        first = adapter
        second = adData
        third = smashListener
        fourth = adUnit
    }

    constructor(viewData: JSONObject, buttonText: String, listener: ClickPredictionListener, pathId: String) {
        kind = 1
        first = viewData
        second = buttonText
        third = listener
        fourth = pathId
    }

    /**
     * Returns nothing; each branch acts only through the call it makes.
     */
    override fun run() {
        when (kind) {
            0 -> com.applovin.exoplayer2.h.q.a.b(
                first as com.applovin.exoplayer2.h.q.a,
                second as com.applovin.exoplayer2.h.q,
                third as com.applovin.exoplayer2.h.j,
                fourth as com.applovin.exoplayer2.h.m
            )
            1 -> {
                // Predicts an app event from the clicked view and records it.
                val viewData = first as JSONObject
                val buttonText = second as String
                val listener = third as ClickPredictionListener
                val pathId = fourth as String
                // Any exception in the prediction path is swallowed here, so a failure leaves no
                // prediction recorded and gives no signal.
                try {
                    val context: Context = SdkSettings.getApplicationContext()
                    var appName: String? = ""
                    // Any exception from validation or label lookup resets the name to empty, and
                    // prediction then goes on with a blank app name.
                    try {
                        SdkValidator.sdkInitialized()
                        appName = SdkSettings.applicationName
                        if (appName == null) {
                            val applicationInfo: ApplicationInfo = context.applicationInfo
                            val stringId = applicationInfo.labelRes
                            // A `labelRes` of 0 means there is no string resource, so the
                            // non-localized label is used instead.
                            appName = if (stringId == 0) {
                                applicationInfo.nonLocalizedLabel.toString()
                            } else {
                                context.getString(stringId)
                            }
                        }
                    } catch (e: Exception) {
                        appName = ""
                    }
                    // Every branch above leaves `appName` non-null, so `!!` does not throw here.
                    val lowercaseAppName = appName!!.lowercase(Locale.getDefault())
                    val features = ClickFeatureExtractor.getDenseFeatures(viewData, lowercaseAppName)
                    val inputText = ClickFeatureExtractor.getTextFeature(buttonText, listener.activityName, lowercaseAppName)
                    // With null dense features the prediction is skipped and nothing is recorded
                    // for `pathId`.
                    if (features != null) {
                        // A batch of one feature row and one text, so `result[0]` is the only
                        // label returned.
                        val result = PredictionModelManager.predict(
                            PredictionModelManager.Task.MTML_APP_EVENT_PREDICTION,
                            arrayOf<FloatArray>(features),
                            arrayOf<String>(inputText)
                        )
                        if (result != null) {
                            val predictionString = result[0]
                            // Every label, "other" included, is stored under `pathId`, but only
                            // labels other than "other" go on to result processing.
                            PredictionHistory.addPrediction(pathId, predictionString)
                            if (predictionString != "other") {
                                ClickPredictionListener.processPredictedResult(predictionString, buttonText, features)
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            else -> IronSourceNativeAdAdapter.a(
                first as IronSourceNativeAdAdapter,
                second as JSONObject,
                third as NativeAdSmashListener,
                fourth as String
            )
        }
    }
}
