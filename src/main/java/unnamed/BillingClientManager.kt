/*
 * Wraps a Play Billing client: it connects, loads product details and owned purchases, launches
 * purchases, verifies and acknowledges them, and publishes the results through LiveData for the
 * UI. onCreate must run first, since it builds the client and starts the connection; onDestroy
 * ends it. A successful setup calls refreshData, which asks for product details and purchases of
 * both the subscription and in-app types, and the four answers come back through the listener
 * methods this class implements. Purchase lists pass a signature check, then verifyPurchaseV2,
 * then processAddPurchases, which sorts them into activePurchases or pendingPurchases,
 * acknowledges new ones and recomputes the premium state. Progress for connection, products and
 * purchases lives in one mutable ViewState inside stateLiveData, whose LOADING values also stop a
 * second request of the same kind from starting.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.R
import co.solvaza.library.objects.BillingState
import co.solvaza.library.objects.VerifyMethod
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import co.solvaza.library.managers.EventManager
import co.solvaza.library.objects.VerifyState
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

/**
 * Implements the four billing listeners itself, so the same instance is handed to the client as
 * purchase listener, setup listener and query callback. Constructor arguments seed the product id
 * list and the tracking values sent with purchase events.
 */
class BillingClientManager @JvmOverloads constructor(
    val context: Context,
    skusList: List<String> = listOf(),
    trackingCode: String? = null,
    trackingSource: String? = null,
    trackingToken: String? = null,
    extraInfo: Map<String, String> = emptyMap()
) : PurchasesUpdatedListener, BillingClientStateListener, PurchasesResponseListener, ProductDetailsResponseListener {

    //region Key for billing
    @JvmField var skuList: List<String> = skusList

    // Reporting variables
    private var trackingCode: String? = trackingCode
    private var trackingSource: String? = trackingSource
    private var trackingToken: String? = trackingToken
    /**
     * These tracking values may be replaced from the saved tracking preference when a purchase
     * completes, and saveTrackingInfo writes them back.
     */
    private var extraInfo: Map<String, String> = extraInfo
    //endregion

    @JvmField internal val tag: String = BillingClientManager::class.java.simpleName

    //region Key for purchase
    private var activePurchases: MutableList<Purchase> = mutableListOf()
    /**
     * Purchases that include one of ownedSkus land here instead of activePurchases; when ownedSkus
     * is empty this list is cleared on every processing pass.
     */
    private var pendingPurchases: MutableList<Purchase> = mutableListOf()
    /**
     * Grows only by product ids not already present, so the subscription and in-app answers merge
     * into one list; onDestroy and reset empty it.
     */
    private var skuDetailsList: MutableList<SkuDetailsWrapper> = mutableListOf()          // Sku detail response
    /**
     * Starts with an empty key, which makes verifyPurchases accept every list until onCreate
     * receives a non-empty key.
     */
    private var purchaseVerifier = PurchaseVerifier("")

    /**
     * Read and bumped by retryConnection, and set back to 1 when a connection attempt is stopped
     * while offline; atomic because retries run on IO coroutines.
     */
    private var connectRetryCount = AtomicInteger(1)

    /**
     *   Retry
     */
    private val retryDelayMs = 500
    /**
     * With the counter starting at 1, the first retryConnection call already gets attempt 1,
     * reaches this limit and marks the connection STOP_CONNECT without reconnecting.
     */
    private val maxRetries = 1
    internal val queryRetryLimit = 2

    val sharedPrefs = SharePreferenceHelper(context)
    @JvmField val purchasesLiveData = MutableLiveData<List<Purchase>>()
    /**
     * Receives pendingPurchases after each processing pass and on reset.
     */
    private val pendingPurchasesLiveData = MutableLiveData<List<Purchase>>()

    /**
     * Product ids treated as extra owned items: they route purchases into pendingPurchases, are
     * skipped by getLatestPurchase and count as lifetime in isLifetime while no product details
     * are loaded.
     */
    var ownedSkus: List<String> = arrayListOf()
    /**
     * Starts from the stored premium flag; updateSkuState sets it true when active purchases exist
     * and false only after both purchase types came back empty.
     */
    @JvmField var isLoadingSku = sharedPrefs.isPremium()
    @JvmField val isConnectedLiveData = MutableLiveData(isLoadingSku)
    /**
     * Holds one ViewState that is changed in place through its update methods and then posted
     * again so observers see the change; its retryCount also feeds updateSkuState and
     * onProductDetailsResponse.
     */
    val stateLiveData = MutableLiveData(ViewState())

    // Store settings from remote config (BaseApplication.loadStoreConfig)
    var billingFlag = false
    var disablePayment = false
    var storeConfig: List<String> = listOf()
    /**
     * Receives the outcome of verifyPurchaseV2, or a failure message when a signature does not
     * match; onDestroy resets it to an empty VerifyResult.
     */
    val errorLiveData = MutableLiveData(VerifyResult())
    /**
     * Receives skuDetailsList itself after every change, so observers hold the same list object
     * that later answers add to.
     */
    @JvmField val skuDetailsLiveData = MutableLiveData<List<SkuDetailsWrapper>>()
    //endregion

    var selectedSku: SkuDetailsWrapper? = null
    /**
     * Set by onCreate and passed through to verifyPurchaseV2 and launchReloadPurchase.
     */
    var billingMode: Int = 0
    private var checkLifetime = false

    //region Init function
    var isConnecting = false
    /**
     * Set after a billing flow is handed to the client and cleared by onPurchasesUpdated, so
     * launchBillingFlow refuses a second flow while one is open.
     */
    private var purchaseInProgress = false

    /**
     * Created in onCreate, so onCreate must run before any query or purchase call;
     * isBillingClientReady checks isInitialized before touching it.
     */
    private lateinit var billingClient: BillingClient

    var isReady = false

    // Retries the purchase query after a failed answer (launchReloadPurchase)
    var purchaseJob: Job? = null
    //endregion


    fun onCreate(base64PublicKey: String? = null, billingMode: Int = 0,
                         idSubExtraList: ArrayList<String> = arrayListOf<String>()
    )
    {
        // A non-empty list replaces ownedSkus; an empty one leaves the previous list in place.
        if( idSubExtraList.isNotEmpty())
        {
            ownedSkus = idSubExtraList
        }
        Log.d(tag, "ON_CREATE")
        stateLiveData.postValue(ViewState())
        // A new client is built and connected only when none exists or the current one is not
        // ready, so repeated onCreate calls keep a live connection.
        if (!::billingClient.isInitialized || !billingClient.isReady) {
            billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()
            connectToPlayBillingService()
        }

        // The verifier is replaced only for a non-empty key; otherwise the earlier verifier stays.
        if (!base64PublicKey.isNullOrEmpty()) {
            purchaseVerifier = PurchaseVerifier(base64PublicKey)
        }

        this.billingMode = billingMode
        applyPremiumState(false)
    }

    // Returns the newest purchase whose first product is not one of the extra owned SKUs
    private fun getLatestPurchase(purchases: List<Purchase>?): Purchase? {
        if (purchases != null) {
            // Walks the list from the end and checks the last product id of each purchase; for
            // purchases [A, B] where B's product is in ownedSkus, A is returned, and null comes
            // back when every purchase matches.
            return purchases.reversed().firstOrNull { purchase ->
                !ownedSkus.contains(purchase.products.lastOrNull())
            }
        }
        return null
    }

    // True when there is nothing to verify or every purchase carries a valid signature
    private fun verifyPurchases(purchases: List<Purchase>?): Boolean {
        // With no key or no purchases the loop is skipped and true is returned; otherwise a single
        // bad signature fails the whole list.
        if (purchaseVerifier.base64PublicKey.isNotEmpty() && !purchases.isNullOrEmpty()) {
            for (purchase in purchases) {
                if (!purchaseVerifier.verifyPurchase(purchase.originalJson, purchase.signature)) {
                    return false
                }
            }
            return true
        }
        return true
    }

    fun onDestroy() {
        Log.d(tag, "ON_DESTROY")
        // endConnection runs only for an initialized, ready client; the lists and states below are
        // reset either way.
        if (isBillingClientReady()) {
            Log.d(tag, "BillingClient can only be used once -- closing connection")
            billingClient.endConnection()
        }

        // Fresh lists replace the old ones instead of clearing them, so lists already handed to
        // observers keep their content.
        activePurchases = mutableListOf()
        pendingPurchases = mutableListOf()
        skuDetailsList = mutableListOf()
        purchasesLiveData.postValue(activePurchases)
        skuDetailsLiveData.postValue(skuDetailsList)

        // All three progress states go to STOP, which also lifts the LOADING guards the query
        // methods check.
        stateLiveData.apply {
            value?.updateConnectionState(BillingState.STOP)
            value?.updateProductState(BillingState.STOP)
            value?.updatePurchaseState(BillingState.STOP)
            postValue(value)
        }

        errorLiveData.postValue(VerifyResult())
    }

    //region Method area (call from UI)

    private fun connectAsync(client: BillingClient, callback: () -> Unit) {
        // A new scope is made per call and its Job is not kept; when the client is not ready the
        // callback never runs and nothing reports it.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            if (client.isReady) {
                callback()
            }
        }
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchaseLists: MutableList<Purchase>) {
        if (result.responseCode == BillingResponseCode.OK) {
            // An empty answer is turned into null so the rest of the chain sees no purchases at
            // all.
            if (purchaseLists.isNotEmpty()) {
                processPurchases(purchaseLists)
            } else {
                processPurchases(null)
            }
        } else {
            // On failure the purchase state is marked failed and launchReloadPurchase takes over
            // retrying, with purchaseJob as its handle.
            stateLiveData.apply {
                value?.updatePurchaseState(BillingState.LOAD_PURCHASE_FAIL)
                postValue(value)
            }

            launchReloadPurchase(context, billingMode, skuDetailsList, sharedPrefs)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val adResponse = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(tag, "onBillingSetupFinished: $adResponse $debugMessage")

        stateLiveData.apply {
            // The connection state follows isReady rather than the response code, and product and
            // purchase states return to STOP so an old LOADING does not block the next queries.
            value?.updateConnectionState(if (billingClient.isReady) BillingState.CONNECTED else BillingState.CONNECT_FAIL)
            value?.updateProductState(BillingState.STOP)
            value?.updatePurchaseState(BillingState.STOP)
            postValue(value)
        }

        when (adResponse) {
            BillingResponseCode.OK -> {
                if (billingClient.isReady) {
                    refreshData()
                }
            }

            // For these codes the premium state is applied with true and a reconnect is scheduled;
            // any other non-OK code only updates the states above.
            BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingResponseCode.BILLING_UNAVAILABLE,
            BillingResponseCode.DEVELOPER_ERROR -> {
                applyPremiumState(true)
                retryConnection { connectToPlayBillingService() }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Every answer, including cancels and errors, clears the in-progress flag so
        // launchBillingFlow can open a new flow.
        purchaseInProgress = false
        val adResponse = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(
            tag, "onPurchasesUpdated: " +
                    "purchases=${purchases?.size ?: 0}, " +
                    "code=$adResponse, " +
                    "debugMessage=$debugMessage"
        )

        when (adResponse) {
            BillingResponseCode.OK -> {
                // A completed purchase cancels any reload job started after a failed purchase
                // query.
                purchaseJob?.cancel(null)
                // When a tracking token is set, saved tracking values override the current ones
                // field by field; fields absent from the saved JSON keep their values, and a parse
                // failure is only printed.
                if (!trackingToken.isNullOrEmpty())
                {
                    try {
                        val model = sharedPrefs.context.getPrivatePreferences().getString("string_tracking_param", "") ?: ""

                        if (model.isNotEmpty()) {
                            val type = object : TypeToken<TrackingInfo>() {}.type
                            val item: TrackingInfo = Gson().fromJson(model, type)
                            item.code?.let { trackingCode = it }
                            item.source?.let { trackingSource = it }
                            item.token?.let { trackingToken = it }
                            item.extraInfo?.let { extraInfo = it }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The saved order-id string works as a duplicate filter: the id of the last
                // purchase (its order id, or its token when it has none) is saved when the string
                // does not contain it, while a repeated id with a non-empty list posts
                // EmptyPurchase and stops. For a null or empty list the searched text is empty,
                // which every string contains, so processing goes on.
                val orID = sharedPrefs.context.getPrivatePreferences().getString("vulcan_orderID", "") ?: ""

                if (!orID.contains(purchases?.lastOrNull()?.let { it.orderId ?: it.purchaseToken } ?: ""))
                {
                    sharedPrefs.save(
                        "vulcan_orderID",
                        purchases?.lastOrNull()?.let { it.orderId ?: it.purchaseToken }
                    )
                }
                else if( !purchases.isNullOrEmpty())
                {
                    EventManager.post(EmptyPurchase())
                   return
                }
                // Verification runs on an IO coroutine; a signature failure posts a failed
                // VerifyPurchaseEvent and an error message and stops before verifyPurchaseV2 and
                // processAddPurchases.
                CoroutineScope(Dispatchers.IO).launch {
                    if (!verifyPurchases(purchases)) {
                        Log.d(tag, "VerifyPurchase1: false")
                        EventManager.post(VerifyPurchaseEvent(VerifyMethod.VERIFY_BY_TOKEN, false))
                        logException(
                            RuntimeException(
                                "VerifyPurchaseV1 failed, just ignore!: " + Gson().toJson(purchases?.lastOrNull())
                            )
                        )
                        val message = context.getString(R.string.string_payment_failed)
                        errorLiveData.postValue(VerifyResult(VerifyState.VERIFY_FAIL, message))
                        return@launch
                    }
                    // verifyPurchaseV2 gets the newest purchase not tied to ownedSkus and whether
                    // its last product counts as lifetime; each emitted message is forwarded only
                    // when such a purchase exists, and each emission processes the whole list with
                    // retry false.
                    val purchase = getLatestPurchase(purchases)
                    verifyPurchaseV2(
                        sharedPrefs, context, billingMode, purchase, false,
                        isLifetime(purchase?.products?.lastOrNull())
                    )
                        .onStart { Log.d(tag, "verifyPurchase: start") }
                        .catch { it.printStackTrace() }
                        .collect { message ->
                            if (purchase != null) {
                                errorLiveData.postValue(message)
                            }
                            processAddPurchases(purchases, false)
                        }
                }
            }

            BillingResponseCode.USER_CANCELED -> {
                Log.i(tag, "onPurchasesUpdated: User canceled the purchase")
            }

            BillingResponseCode.DEVELOPER_ERROR -> {
                Log.i(tag, "onPurchasesUpdated: The developer error")
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(tag, "onPurchasesUpdated: The user already owns this item")
            }

            BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.BILLING_UNAVAILABLE,
            BillingResponseCode.ERROR,
            BillingResponseCode.NETWORK_ERROR -> {
                Log.e(
                    tag,
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
            }
        }
    }
    //endregion

    //region In app interface
    override fun onProductDetailsResponse(br: BillingResult, dl: MutableList<ProductDetails>) {
        val adResponse = br.responseCode
        val debugMessage = br.debugMessage
        when (adResponse) {
            BillingResponseCode.OK -> {
                // sku refers to skuDetailsList itself, so the new wrappers are added to the list
                // observers already hold.
                val sku = skuDetailsList
                // Only products that are not in the list yet are added
                if (!dl.isNull && dl.isNotEmpty()) {
                    // Each product not yet listed is wrapped with its purchases: taken from
                    // activePurchases normally, or from pendingPurchases when its id is in
                    // ownedSkus.
                    val dsku =
                        dl.filter { skuDetails ->
                            sku.none { we ->
                                !skuDetails.isNull && !we.isNull && !we.skuDetails.isNull &&
                                        we.skuDetails.productId == skuDetails.productId
                            }
                        }
                            .map { kk ->
                                SkuDetailsWrapper(
                                    kk, if (!ownedSkus.contains(kk.productId)) {
                                        getPurchasesForSku(kk.productId).toMutableList()
                                    } else {
                                        getInAppPurchasesForSku(kk.productId).toMutableList()
                                    }
                                )
                            }
                    sku.addAll(dsku)
                }
                skuDetailsLiveData.apply {
                    Log.i(
                        tag, "onSkuDetailsResponse: code=0, msg=$debugMessage," +
                                " count= ${skuDetailsList.size}, new=${dl.size}"
                    )
                    postValue(skuDetailsList)
                }

                // This handler runs once per product type; retryCount is reset to 0 by
                // queryPurchases and raised by purchase processing with retry true, so product
                // loading counts as failed only when at least two such passes happened and still
                // no details exist.
                if ((stateLiveData.value?.retryCount?.get()
                        ?: 0) >= 2 && skuDetailsList.isEmpty()
                ) {
                    stateLiveData.apply {
                        value?.updateProductState(BillingState.LOAD_PRODUCT_FAIL)
                        postValue(value)
                    }
                } else {
                    stateLiveData.apply {
                        value?.updateProductState(BillingState.LOAD_PRODUCT_SUCCESS)
                        postValue(value)
                    }
                }

                // With purchases already known, the premium state is recomputed so the new
                // wrappers are taken into account; retry false leaves the counter unchanged.
                if (activePurchases.isNotEmpty()) {
                    updateSkuState(false)
                }
            }

            else -> {
                // Any non-OK code marks product loading as failed; the list and its LiveData keep
                // their previous content.
                Log.wtf(tag, "onSkuDetailsResponse: $adResponse $debugMessage")
                stateLiveData.apply {
                    value?.updateProductState(BillingState.LOAD_PRODUCT_FAIL)
                    postValue(value)
                }
            }
        }
    }

    fun acknowledgePurchase(purchaseToken: String) {
        Log.d(tag, "acknowledgePurchase")
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Every answer, successful or not, triggers refreshData when the client is ready, which
        // resets and reloads purchases; processAddPurchases calls this once per unacknowledged
        // purchase.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { br ->
            val adResponse = br.responseCode
            val debugMessage = br.debugMessage
            Log.d(
                tag, "acknowledgePurchase: " +
                        "${adResponse} $debugMessage"
            )
            if (billingClient.isReady) {
                refreshData()
            }
        }
    }

    fun launchBillingFlow(app: Activity, sku: SkuDetailsWrapper, idSubExtra: String?): Boolean {
        // Returns false without opening anything while an earlier flow has not yet reported back
        // through onPurchasesUpdated.
        if (purchaseInProgress) {
            return false
        }

        var subscriptionUpdateParams: BillingFlowParams.SubscriptionUpdateParams? = null
        // A replacement is set up only for a subscription whose id differs from idSubExtra and
        // only when an active purchase of idSubExtra exists; that purchase's token marks the
        // subscription being replaced.
        if (idSubExtra != null && idSubExtra != sku.skuDetails.productId && sku.skuDetails.productType == "subs") {
            val oldPurchase = getPurchasesForSku(idSubExtra).firstOrNull()
            if (oldPurchase != null) {
                subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchase.purchaseToken)
                    .setSubscriptionReplacementMode(2)
                    .build()
            }
        }

        // Pick the offer containing the cheapest pricing phase
        val offerDetails = sku.skuDetails.subscriptionOfferDetails
        var offerToken = String()
        // Every pricing phase of every offer is compared, and the offer holding the single lowest
        // phase wins. Example: offer A with phases 0 and 4,990,000 micros against offer B with
        // 2,990,000 micros picks A because of its 0 phase. Products without subscription offers
        // get no selected token.
        if (!offerDetails.isNullOrEmpty()) {
            var lowestPrice = Int.MAX_VALUE
            for (leastPricedOffer in offerDetails) {
                for (pricingPhase in leastPricedOffer.pricingPhases.pricingPhaseList) {
                    val price = pricingPhase.priceAmountMicros
                    if (price < lowestPrice) {
                        lowestPrice = price.toInt()
                        offerToken = leastPricedOffer.offerToken
                    }
                }
            }
        }

        val productDetailsParamsList = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(sku.skuDetails)
                .setOfferToken(offerToken)
                .build()
        )
        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
        if (subscriptionUpdateParams != null) {
            billingFlowParamsBuilder.setSubscriptionUpdateParams(subscriptionUpdateParams)
        }
        val billingFlowParams = billingFlowParamsBuilder.build()

        // The flow is still launched when the client is not ready; the problem only reaches the
        // log and the returned result code.
        if (!billingClient.isReady) {
            Log.e(tag, "launchBillingFlow: BillingClient is not ready")
        }
        val billingResult = billingClient.launchBillingFlow(app, billingFlowParams)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(tag, "launchBillingFlow: BillingResponse $responseCode $debugMessage")

        // The tracking event is posted for every launch whatever the response code, with a fixed
        // fallback text when the title or token is missing.
        val event = PurchaseTrackingEvent(
            sku.skuDetails?.title ?: "error_event",
            trackingToken ?: "error_event",
            extraInfo
        )
        logMessage(event.toString(), tag)
        EventManager.post(event)

        // The chosen product and its non-empty price info entries are saved before the user
        // finishes, and purchaseInProgress is set last, after the flow was handed to the client.
        selectedSku = sku
        val priceInfo = getPriceInfo(sku.skuDetails).filter { it.toString().isNotEmpty() }
        sharedPrefs.save(sku.skuDetails.productId, priceInfo)
        saveTrackingInfo()
        purchaseInProgress = true
        return true
    }
    //endregion

    //region Sub flow

    private fun updateSkuState(retry: Boolean) {
        try {
            // retry is true on the purchase-query path: queryPurchases resets the counter to 0 and
            // the INAPP and SUBS answers each add one, so after both answers retryCount is 2.
            if (retry) {
                stateLiveData.value?.retryCount?.getAndIncrement()
            }

            val order = activePurchases.isNotEmpty()
            // The last wrapper holding any purchase is taken as the purchased product passed to
            // applyVerified.
            val purchasedSku = skuDetailsList.lastOrNull { skuItem -> skuItem.purchases?.isNotEmpty() == true }

            if (order) {
                isLoadingSku = true
                applyVerified(purchasedSku, sharedPrefs)
                reloadPurchaseState(skuDetailsList, null)
            } else {
                // Without active purchases the non-premium state is applied only once retryCount
                // reached 2, that is after both purchase types answered, so a first empty answer
                // does not switch the state early.
                if ((stateLiveData.value?.retryCount?.get() ?: 0) >= 2) {
                    isLoadingSku = false
                    applyVerified(null, sharedPrefs)
                    reloadPurchaseState(skuDetailsList, null)
                }
            }

            if (purchasedSku != null && checkLifetime)
            {
                val lastProductId = purchasedSku.purchases?.lastOrNull()?.products?.lastOrNull()
                if (!isLifetime(lastProductId)) {
                    reloadPurchaseState(skuDetailsList, purchasedSku.skuDetails.productId)
                    return
                }
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    private fun connectToPlayBillingService(): Boolean {
        try {
            // A connection already in LOADING is left alone and false is returned.
            val loadingFlag = stateLiveData.value?.connectionState == BillingState.LOADING

            if (loadingFlag) {
                return false
            } else if (!context.isConnected() && isConnecting) {
                stateLiveData.apply {
                    value?.updateConnectionState(BillingState.STOP_CONNECT)
                    postValue(value)
                }

                connectRetryCount.set(1)
                return false
            }

            Log.d(tag, "connectToPlayBillingService")
            // startConnection is called only for a client that is not ready, and its answer
            // arrives in onBillingSetupFinished or onBillingServiceDisconnected; true means a
            // connection was started.
            if (!billingClient.isReady) {
                isConnecting = true
                billingClient.startConnection(this)
                stateLiveData.apply {
                    value?.updateConnectionState(BillingState.LOADING); postValue(value)
                }
                return true
            }
            return false
        } catch (e: Exception) {
            logException(e)
            return false
        }
    }

    private fun retryConnection(connect: () -> Unit) {
        // Nothing is scheduled once the state is STOP_CONNECT; connectToPlayBillingService and
        // onBillingSetupFinished are what move it away from there.
        if (stateLiveData.value?.connectionState == BillingState.STOP_CONNECT) {
            return
        }

        CoroutineScope(Job() + Dispatchers.IO).launch {
            // getAndIncrement gives each retry its own attempt number; once that number reaches
            // maxRetries the state becomes STOP_CONNECT and no reconnect happens.
            val attempt = connectRetryCount.getAndIncrement()
            if (attempt >= maxRetries) {
                stateLiveData.apply {
                    value?.updateConnectionState(BillingState.STOP_CONNECT)
                    postValue(value)
                }
                return@launch
            }
            // Exponential backoff before reconnecting
            delay((2f.pow(attempt) * retryDelayMs).toLong())
            connect()
            // The failure is only reported through logException after the reconnect call, never
            // thrown.
            logException(RuntimeException("Billing failed to Connect, just ignore!"))
        }
    }

    fun getPurchasesForSku(sku: String): List<Purchase> {
        // Matches any purchase whose product list contains the id, so a purchase with several
        // products shows up for each of them.
        return activePurchases.filter { purchase -> !purchase.isNull && !purchase.products.isNull && purchase.products.contains(sku) }
    }

    fun getInAppPurchasesForSku(sku: String): List<Purchase> {
        return pendingPurchases.filter { purchase -> !purchase.isNull && !purchase.products.isNull && purchase.products.contains(sku) }
    }

    fun buildSubscriptionIntent(sku: String?): Intent {
        // Without a product id the intent opens the general subscriptions page; with one it adds
        // the product id and the app's package name. FLAG_ACTIVITY_NEW_TASK lets the intent start
        // from the stored context, which need not be an Activity.
        val url = if (sku.isNullOrEmpty()) {
            "https://play.google.com/store/account/subscriptions"
        } else {
            "https://play.google.com/store/account/subscriptions?sku=$sku&package=${context.packageName}"
        }

        return Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    fun isLifetime(sku: String?): Boolean {
        try {
            // With no product details loaded, an id in ownedSkus counts as lifetime and any other
            // id does when it contains "lifetime" in any case: "Pro_Lifetime" gives true, null
            // gives false. Once details exist only their product type decides: true for "inapp",
            // false for ids not in the list.
            if (skuDetailsList.isEmpty()) {
                if (!ownedSkus.contains(sku)) {
                    if (sku == null) {
                        return false
                    }
                    if (!sku.lowercase(Locale.ROOT).contains("lifetime")) {
                        return false
                    }
                }
                return true
            }
            for (value in skuDetailsList) {
                if (value.skuDetails.productId == sku) {
                    return value.skuDetails.productType == "inapp"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("isLifetime", e.message ?: "isLifetime Crash")
        }
        return false
    }

    /**
     * A lost connection goes through the same limited retry as a failed setup.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(tag, "onBillingServiceDisconnected")
        retryConnection { connectToPlayBillingService() }
    }

    /**
     * Both checks are needed because reading billingClient before onCreate assigned it would
     * throw.
     */
    private fun isBillingClientReady() = ::billingClient.isInitialized && billingClient.isReady

    private fun logAcknowledgementStatus(purchases: List<Purchase>) {
        var ack_yes = 0
        var ack_no = 0
        for (purchase in purchases) {
            if (purchase.isAcknowledged) {
                ack_yes++
            } else {
                ack_no++
            }
        }
        Log.d(
            tag, "logAcknowledgementStatus: acknowledged=$ack_yes " +
                    "unacknowledged=$ack_no"
        )
    }

    private fun processAddPurchases(purchaseList: List<Purchase>?, retry: Boolean) {
        try {
            Log.d(tag, "processAddPurchases: ${purchaseList?.size} purchase(s)")
            // Each unacknowledged purchase is acknowledged separately, and each acknowledgement
            // answer calls refreshData, which replaces and reloads the lists built below.
            purchaseList?.let {
                logAcknowledgementStatus(it)
                it.filter { !it.isAcknowledged }
                    .forEach { needACK ->
                        acknowledgePurchase(needACK.purchaseToken)
                    }
            }
            // A purchase goes to pendingPurchases when any of its products is in ownedSkus and to
            // activePurchases otherwise, in both cases through addPurchaseIfMissing.
            if (ownedSkus.isNotEmpty()) {
                purchaseList?.forEach { kk ->
                    val correctResult = kk.products.firstOrNull({ ownedSkus.contains(it) })
                    if (correctResult == null) {
                        addPurchaseIfMissing(activePurchases, kk)
                    } else {
                        addPurchaseIfMissing(pendingPurchases, kk)
                    }
                }
            } else {
                // Without ownedSkus, pendingPurchases is emptied and every purchase is added to
                // activePurchases.
                pendingPurchases.clear()
                addAllNewPurchases(activePurchases, purchaseList)
            }

            // Wrappers are updated from the new lists before all three LiveData values are posted,
            // and updateSkuState runs last so it sees the finished lists.
            updateSkuDetailsStatus(skuDetailsList, null)

            purchasesLiveData.postValue(activePurchases)
            pendingPurchasesLiveData.postValue(pendingPurchases)
            skuDetailsLiveData.postValue(skuDetailsList)

            updateSkuState(retry)
        } catch (ex: Exception) {
            ex.printStackTrace()
            logException(RuntimeException(ex.message))
        }
    }

    /**
     * Runs the same verification chain as a completed purchase, but without the duplicate-order
     * filter or tracking reload, and with retry true so each query answer counts toward
     * retryCount.
     */
    private fun processPurchases(purchaseList: List<Purchase>?) {
        Log.d(tag, "processPurchases: ${purchaseList?.size} purchase(s)")
        CoroutineScope(Dispatchers.IO).launch {
            if (!verifyPurchases(purchaseList)) {
                Log.d(tag, "verifyPurchase1: false")
                EventManager.post(VerifyPurchaseEvent(VerifyMethod.VERIFY_BY_TOKEN, false))
                logException(
                    RuntimeException(
                        "VerifyPurchaseV1 failed, just ignore!: " + Gson().toJson(purchaseList?.lastOrNull())
                    )
                )
                val message = context.getString(R.string.string_payment_failed)
                errorLiveData.postValue(VerifyResult(VerifyState.VERIFY_FAIL, message))
                return@launch
            }
            val purchase = getLatestPurchase(purchaseList)
            verifyPurchaseV2(
                sharedPrefs, context, billingMode, purchase, false,
                isLifetime(purchase?.products?.lastOrNull())
            )
                .onStart { Log.d(tag, "verifyPurchase: start") }
                .catch { Log.e(tag, "verifyPurchase failed", it) }
                .collect { message ->
                    if (purchase != null) {
                        errorLiveData.postValue(message)
                    }
                    processAddPurchases(purchaseList, true)
                }
        }
    }

    fun refreshData() {
        // Returns early only when the state is not CONNECTED while the client is ready; the
        // per-type query methods check CONNECTED again before sending anything.
        if (stateLiveData.value?.connectionState != BillingState.CONNECTED && isBillingClientReady()) {
            return
        }
        querySkuDetails()
        queryPurchases()
    }

    fun querySkuDetails() {
        try {
            if (stateLiveData.value?.connectionState != BillingState.CONNECTED && isBillingClientReady()) {
                return
            } else {
                val loadingFlag: Boolean = stateLiveData.value?.productState == BillingState.LOADING
                if (loadingFlag) return
                // An empty product list ends here before LOADING is set, so the product state
                // never shows LOADING without a request behind it.
                if (skuList.isEmpty()) return
                stateLiveData.apply {
                    value?.updateProductState(BillingState.LOADING)
                    postValue(value)
                }
            }
            // Subscriptions are queried before in-app products; each answer arrives separately in
            // onProductDetailsResponse and is merged there.
            querySkuDetailsByType(BillingClient.ProductType.SUBS)
            querySkuDetailsByType(BillingClient.ProductType.INAPP)
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    fun queryPurchases() {
        try {
            if (stateLiveData.value?.connectionState != BillingState.CONNECTED && isBillingClientReady()) {
                return
            } else {
                // A purchase query already LOADING is not repeated; a new one resets retryCount to
                // 0 so updateSkuState counts this round's answers from zero.
                val loadingFlag: Boolean = stateLiveData.value?.purchaseState == BillingState.LOADING
                if (loadingFlag) return
                stateLiveData.apply {
                    value?.let {
                        it.updatePurchaseState(BillingState.LOADING)
                        it.retryCount.set(0)
                    }
                    postValue(value)
                }
            }
            // The lists are replaced before the queries go out; the answers rebuild them in
            // processAddPurchases.
            activePurchases = mutableListOf()
            pendingPurchases = mutableListOf()
            updateSkuDetailsStatus(skuDetailsList, null)
            skuDetailsLiveData.postValue(skuDetailsList)

            queryPurchasesByType(BillingClient.ProductType.INAPP)
            queryPurchasesByType(BillingClient.ProductType.SUBS)
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    private fun queryPurchasesByType(skuType: String) {
        // The query is skipped unless the state says CONNECTED, and connectAsync also drops it
        // when the client is not ready.
        if (stateLiveData.value?.connectionState != BillingState.CONNECTED) {
            return
        }

        Log.d(tag, "queryPurchases: $skuType")
        connectAsync(billingClient) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(skuType).build(),
                this
            )
        }
    }

    private fun querySkuDetailsByType(skuType: String) {
        try {
            if (stateLiveData.value?.connectionState != BillingState.CONNECTED) {
                return
            }

            if (skuList.isEmpty()) {
                return
            }

            // Blank ids are dropped and every remaining id is requested under the given type, so
            // the same id list goes out for both types.
            val skuProducts = skuList.filter { it.isNotEmpty() }.map { sku ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(skuType)
                    .build()
            }

            if (skuProducts.isEmpty()) {
                return
            }

            Log.d(tag, "querySkuDetails: $skuType - ${skuList.joinToString(", ")}")

            val skuParams = QueryProductDetailsParams.newBuilder().setProductList(skuProducts)

            val wg = skuParams.build()


            connectAsync(billingClient) {
                billingClient.queryProductDetailsAsync(wg, this)
            }

        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }
    //endregion

    //region Work for some purpose
    fun reset() {
        // Unlike queryPurchases, this also drops the product details, so refreshData requests them
        // again along with the purchases.
        pendingPurchases = mutableListOf()
        activePurchases = mutableListOf()
        skuDetailsList = mutableListOf()
        purchasesLiveData.postValue(activePurchases)
        pendingPurchasesLiveData.postValue(pendingPurchases)
        skuDetailsLiveData.postValue(skuDetailsList)

        refreshData()
    }

    private fun saveTrackingInfo()
    {
        // Writes only when trackingToken is null or empty, storing the current tracking values as
        // JSON under the key read back in onPurchasesUpdated.
        if (!trackingToken.isNullOrEmpty()) return
        val item = TrackingInfo(
            trackingCode, trackingSource, trackingToken, extraInfo
        )
        sharedPrefs.save(
            "string_tracking_param", Gson().toJson(item)
        )
    }
    //endregion
}
