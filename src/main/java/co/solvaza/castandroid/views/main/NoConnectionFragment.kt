/*
 * Shows a bottom-sheet dialog with setup help for when no cast device can be reached. Its text has
 * two blue, clickable phrases, "Tap here" and "same WiFi". A tap on either runs the matching
 * callback the caller set and then closes the sheet, as the close button does.
 */
package co.solvaza.castandroid.views.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.castandroid.R
import co.solvaza.castandroid.objects.PatternEditableBuilder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.regex.Pattern

class NoConnectionFragment : BottomSheetDialogFragment() {

    /**
     * Both callbacks do nothing by default, so a caller that sets neither still gets a sheet that
     * simply closes on tap.
     */
    var onTapCallback: () -> Unit = {}
    var onWifiCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.no_connection_fragment, container, false)
        val tv = view.findViewById<AppCompatTextView>(R.id.tvContent)
        val message =
            "\nIf you haven’t, Tap here to install the Google Home app and setup your device first.\n\nIf you have completed this step, please make sure your ChromeCast is turned on and connected to the same WiFi network as your device."

        tv.text = message
        view.findViewById<View>(R.id.btnClose).setOnClickListener {
            dialog?.dismiss()
        }
        // Each phrase gets its own builder, applied to the text view only after its text is set.
        // The callback is invoked before dismiss is called.
        PatternEditableBuilder().addPattern(Pattern.compile("Tap here"),
            Color.BLUE
        ) { _ ->
            onTapCallback.invoke()
            dialog?.dismiss()
        }.into(tv)
        PatternEditableBuilder().addPattern(Pattern.compile("same WiFi"),
            Color.BLUE
        ) { _ ->
            onWifiCallback.invoke()
            dialog?.dismiss()
        }.into(tv)

        return view
    }
}
