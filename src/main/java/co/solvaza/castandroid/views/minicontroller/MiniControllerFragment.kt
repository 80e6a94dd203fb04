/*
 * Hilt fragment that looks up the mini controller's child views by id and casts each one to its
 * widget type. setupView must run once the fragment's view exists: a null view or a missing id
 * makes the non-null cast throw rather than leave a field unset. Every widget but the image is
 * kept in a lateinit field for later use.
 */
package co.solvaza.castandroid.views.minicontroller

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.castandroid.R
import co.solvaza.castandroid.databinding.ViewMiniControllerBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.CastConnector

@AndroidEntryPoint
class MiniControllerFragment(
) : Hilt_MiniControllerFragment<ViewMiniControllerBinding>(
    ViewMiniControllerBinding::class.java
) {

    /**
     * Hilt fills this field at injection time, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var castManager: CastConnector

    /**
     * These four fields are assigned only in setupView, so they cannot be read before it has run.
     */
    lateinit var loadingIndicator: ProgressBar
    lateinit var titleText: AppCompatTextView
    lateinit var actionButton: AppCompatImageButton
    lateinit var progressBar: ProgressBar

    override fun setupView(savedInstanceState: Bundle?) {
        // Only verified to be present, not kept
        view?.findViewById<View>(R.id.imgControllerMini) as AppCompatImageView
        loadingIndicator = view?.findViewById<View>(R.id.loading_indicator) as ProgressBar
        titleText = view?.findViewById<View>(R.id.title) as AppCompatTextView
        actionButton = view?.findViewById<View>(R.id.play_pause) as AppCompatImageButton
        progressBar = view?.findViewById<View>(R.id.progressBar) as ProgressBar
    }

    companion object {
        const val defaultValue = 0
    }
}
