/*
 * Base for share buttons that holds the content to share and shows a subclass-supplied ShareDialog
 * when clicked. The enabled state follows whether the dialog can show the current content, until
 * some caller sets enabled explicitly. configureButton installs shareOnClickListener, which calls
 * any external listener before showing the dialog. The request code is kept here and checked
 * against the range the Facebook SDK reserves.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.facebook.share.model.ShareContent

/**
 * Provides functionality common to sharing buttons.
 */
abstract class ShareButtonBase internal constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    analyticsButtonCreatedEventName: String?,
    analyticsButtonTappedEventName: String?,
) : FacebookButtonBase(
    context,
    attrs,
    defStyleAttr,
    0,
    analyticsButtonCreatedEventName,
    analyticsButtonTappedEventName
) {
    var shareContent: ShareContent<*, *>? = null
        set(shareContent) {
            field = shareContent
            // Assigning isEnabled runs the overridden setEnabled, which sets enabledOverridden;
            // resetting it afterwards keeps automatic updates possible for later content changes.
            if (!enabledOverridden) {
                isEnabled = dialog.canShow(field)
                enabledOverridden = false
            }
        }
    /**
     * In layout preview (edit mode) the code is 0 instead of defaultRequestCode.
     */
    private var requestCode: Int = if (isInEditMode) 0 else defaultRequestCode
    private var enabledOverridden: Boolean = false

    /**
     * The button starts disabled until content is set; the flag is cleared because the assignment
     * goes through setEnabled.
     */
    init {
        isEnabled = false
        enabledOverridden = false
    }

    /**
     * Configures the button and routes its clicks to the share dialog.
     */
    override fun configureButton(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        super.configureButton(context, attrs, defStyleAttr, defStyleRes)

        // All clicks are routed through the share listener, which still calls an external listener
        // first.
        setInternalOnClickListener(shareOnClickListener)
    }

    override fun getRequestCode(): Int {
        return requestCode
    }

    /**
     * Gets the on click listener that causes the share dialog to be shown.
     * @return the on click listener
     */
    val shareOnClickListener: OnClickListener
        get() = object : OnClickListener {
            override fun onClick(view: View?) {
                externalOnClickListener?.onClick(view)

                val dialog: ShareDialog = dialog
                val shareContent: ShareContent<*, *>? = shareContent

                dialog.show(shareContent)
            }
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // From then on, setting shareContent no longer changes the enabled state.
        enabledOverridden = true
    }

    /**
     * Sets the request code used by the button.
     * @param requestCode the request code to use
     */
    fun setRequestCode(requestCode: Int) {
        // Codes from callbackRequestCodeOffset up to offset + 99 throw IllegalArgumentException;
        // offset + 100 is accepted.
        require(
            !(requestCode >= FacebookSdk.callbackRequestCodeOffset && requestCode < FacebookSdk.callbackRequestCodeOffset + 100)
        ) {
            (("Request code " + requestCode
                    ) + " cannot be within the range reserved by the Facebook SDK.")
        }
        this.requestCode = requestCode
    }

    /**
     * Defaults to null, and subclasses may override it to supply a manager.
     */
    open val callbackManager: CallbackManager?
        get() = null

    /**
     * Gets the dialog that is used to show the content.
     * @return the dialog wrapper
     */
    abstract val dialog: ShareDialog
}
