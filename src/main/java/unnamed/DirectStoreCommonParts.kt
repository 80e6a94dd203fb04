/*
 * Pieces of the old direct store. Loaded product details pass through SkuDetailsObserver, which
 * builds SkuInfo rows in the store config's order and stores them in the view model's skuItems;
 * SkuItemsObserver then moves a row list into ListAdapter. A tap on a row goes to onItemClick,
 * whose (Int, SkuInfo) shape SkuItemClickHandler fits; that handler notes the click and starts
 * Play billing. The remaining classes handle the screen's links, header image, header video and
 * inflated layout blocks.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import co.solvaza.castandroid.objects.StoreConfigItem
import co.solvaza.library.R
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.directStore.DirectStoreActivityCommon
import com.andexert.library.RippleView

// The parts of the old direct store (DirectStoreActivityCommon).

/**
 * The old direct store's product rows (itemLayoutId). A row shows the product's name, its Play
 * title and its price, a promoted product's row also the promotion (promotionLayoutId) at its top,
 * and a tap on a row goes to onItemClick with its position.
 */
class ListAdapter(
    items: List<SkuInfo>,
    private val selectionEnabled: Boolean,
    private val itemLayoutId: Int,
    private val promotionLayoutId: Int,
) : BaseSubscriptionAdapter<BaseViewHolder>(items, selectionEnabled) {
    /**
     * Null means taps on rows do nothing; it is read at tap time, so setting it after binding
     * still takes effect.
     */
    @JvmField var onItemClick: ((Int, SkuInfo) -> Unit)? = null

    override fun getLayoutId(): Int = itemLayoutId

    override fun isSelectionEnabled(): Boolean = selectionEnabled

    override fun createViewHolder(view: View): BaseViewHolder = BaseViewHolder(view)

    // View type 1: a promoted product's row.
    override fun getItemViewType(position: Int): Int = if (skuList[position].iapItem?.isPromoted == true) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val row = inflater.inflate(itemLayoutId, parent, false)
        // A promoted row gets the promotion layout inserted as its first child; a row root that is
        // not a ViewGroup is used without it.
        if (viewType == 1 && row is ViewGroup) row.addView(inflater.inflate(promotionLayoutId, row, false), 0)
        return createViewHolder(row)
    }

    override fun bindViewHolder(
        holder: BaseViewHolder, position: Int, skuInfo: SkuInfo, price: String?, subscriptionPeriod: String?,
        displayName: String?, name: String?, purchased: Boolean, description: String?, showPrice: Boolean,
        isHighlighted: Boolean, showSubtitle: Boolean, hidePrice: Boolean
    ) {
        // displayName goes to the sku text and name to the description text; views missing from
        // itemLayoutId are skipped.
        holder.itemView.findViewById<TextView>(R.id.skuTextView)?.text = displayName
        holder.itemView.findViewById<TextView>(R.id.descriptionTextView)?.text = name
        holder.itemView.findViewById<TextView>(R.id.priceTextView)?.text = price
        // The listener captures position and skuInfo as they were at bind time, and a tap reports
        // those values.
        holder.itemView.setOnClickListener { onItemClick?.invoke(position, skuInfo) }
    }
}

/** Puts the old direct store's rows (its view model's skuItems) into its list. */
class SkuItemsObserver<T>(private val adapter: ListAdapter) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        // Because of erasure the cast checks only that value is a List; its elements are not
        // checked at this line.
        adapter.setSkuList(value as List<SkuInfo>)
    }
}

/**
 * Makes the old direct store's rows from the loaded products: the items of the store config's
 * first direct store entry, in its order, each with how iap_item_configs presents it. The rows go
 * to the screen's view model (skuItems), from which they reach the list (adapter).
 */
class SkuDetailsObserver<T>(private val activity: DirectStoreActivityCommon, adapter: ListAdapter) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        val details = value as List<SkuDetailsWrapper>
        // The first TYPE_DIRECT_STORE entry wins; with none, config is null and the rows come out
        // empty.
        val config = StoreConfigItem.parse(BillingConfig.storeConfigs.second.toString())
            .firstOrNull { it.type == StoreConfigItem.TYPE_DIRECT_STORE }
        val iapItems = IAPItem.parseList(BillingConfig.iapItemConfigs.second.toString())
        // Rows follow config.items order, an id with no loaded detail is dropped, and a missing
        // IAPItem leaves null for the presentation. For items [a, b, c] with details for a and c,
        // the rows are [a, c].
        val rows = config?.items.orEmpty().mapNotNull { id ->
            details.firstOrNull { it.skuDetails.productId == id }
                ?.let { wrapper -> SkuInfo(wrapper, iapItems.firstOrNull { it.item == id }) }
        }
        activity.getViewModel().skuItems.value = rows
    }
}

/** A tap on a product of the old direct store: the screen hears of it, and Play's purchase flow opens. */
class SkuItemClickHandler(private val activity: DirectStoreActivityCommon) : (Int, SkuInfo) -> Unit {
    override fun invoke(position: Int, item: SkuInfo) {
        // onStoreClick runs before the billing flow launches; the tap's position is not used.
        activity.onStoreClick()
        activity.getViewModel().billingManager.launchBillingFlow(activity, item.sku, null)
    }
}

/** The old direct store's links: kind 0 its privacy policy, kind 1 its terms of use. */
class TermsRippleListener(private val kind: Int, private val activity: DirectStoreActivityCommon) :
    RippleView.OnRippleCompleteListener {
    override fun onComplete(rippleView: RippleView) {
        // Any kind other than 0 opens the terms of use.
        if (kind == 0) {
            openUrlChooser(activity, activity.privacyUrl, "Open Privacy Policy")
        } else {
            openUrlChooser(activity, activity.termsUrl, "Open Terms of Use")
        }
    }
}

/** Shows the old direct store's header image once the header is laid out. */
class HeaderImageLoader(private val activity: DirectStoreActivityCommon) : Runnable {
    override fun run() {
        (activity.getCachedView(R.id.imageHeader) as AppCompatImageView).setImageResource(activity.headerImageId)
    }
}

/** The old direct store's header video plays in a loop. */
class VideoPreparedListener(activity: DirectStoreActivityCommon) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        // Looping is set on each prepare; the activity passed in is not kept.
        mediaPlayer.isLooping = true
    }
}

/** The old direct store's features block: the layout layoutId. */
open class IntroFeaturesView(context: Context, layoutId: Int?) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        // attachToRoot true adds the inflated root under this LinearLayout; a null layoutId leaves
        // it empty.
        if (layoutId != null) LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}

/** The old direct store's view of its kind: the layout layoutId, shown as IntroFeaturesView does. */
class StoreTypeView(context: Context, layoutId: Int?) : IntroFeaturesView(context, layoutId)
