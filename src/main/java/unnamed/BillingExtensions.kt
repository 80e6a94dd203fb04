/*
 * Helpers for a Play Billing client manager: they merge purchase lists by token, read prices and
 * trial periods from product details, and refresh which purchases belong to each product. They
 * also save the premium flag and last purchase, set an alarm just before a free trial ends, and
 * check a purchase with the Android Publisher API. State is shared through preferences:
 * verifyPurchaseV2 writes "trial_token" and "verify_success_order_id", and
 * scheduleTrialNotification reads "trial_token". Verification must therefore run before
 * scheduling, or no purchase counts as a trial. reloadPurchaseState first refreshes the wrappers,
 * then saves and posts isLoadingSku.
 */
@file:JvmName("BillingExtensions")

package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import co.solvaza.library.R
import co.solvaza.library.objects.BillingState
import co.solvaza.library.objects.PaymentState
import co.solvaza.library.objects.PurchaseState
import co.solvaza.library.objects.PurchaseType
import co.solvaza.library.objects.VerifyState
import co.solvaza.library.security.NotificationTrialReceiver
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.androidpublisher.AndroidPublisher
import com.google.api.services.androidpublisher.model.ProductPurchase
import com.google.api.services.androidpublisher.model.SubscriptionPurchase
import com.google.auth.http.HttpCredentialsAdapter
import com.google.auth.oauth2.GoogleCredentials
import co.solvaza.library.managers.EventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.time.Period
import kotlinx.coroutines.flow.flow
import java.util.Calendar

fun addPurchaseIfMissing(parent: MutableList<Purchase>, purchase: Purchase) {
    // Purchases are matched only by purchase token, so the same token is never added twice;
    // entries that fail the isNull check are skipped when comparing.
    val containsTransaction = parent.any {
        !it.isNull && it.purchaseToken == purchase.purchaseToken
    }
    if (!containsTransaction) {
        parent.add(purchase)
    }
}

/**
 * Only tokens already in parent are filtered out, so two new purchases sharing a token are both
 * added. A null list adds nothing. Example: parent tokens {a}, new {a, b} adds only b.
 */
fun addAllNewPurchases(parent: MutableList<Purchase>, newPurchases: List<Purchase>?) {
    val newTransAdd = newPurchases?.filterNot {
        parent.any { oldPur ->
            !oldPur.isNull && !it.isNull && it.purchaseToken == oldPur.purchaseToken
        }
    } ?: ArrayList()
    parent.addAll(newTransAdd)
}

fun BillingClientManager.applyPremiumState(forced: Boolean) {
    // A forced call always yields false and ignores the stored premium flag. Otherwise the saved
    // value is used; either way it is written to isLoadingSku and posted to isConnectedLiveData.
    val premiumActivated = if (forced) {
        false
    } else {
        sharedPrefs.isPremium()
    }
    isLoadingSku = premiumActivated
    isConnectedLiveData.postValue(isLoadingSku)
}

fun ProductDetails.getFormattedPrice(): String {
    // One-time products read their single offer. Subscriptions read the last pricing phase of the
    // first offer, which is the recurring price after any trial or intro phases. Example: phases
    // [free P1W, 4.99 per P1M] give "4.99". Any missing piece returns an empty string.
    return if (productType == "inapp") {
        oneTimePurchaseOfferDetails?.formattedPrice ?: return ""
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
            ?: return ""
    }
}

// Billing period of the first free pricing phase
fun ProductDetails.getFreeTrialPeriod() =
    subscriptionOfferDetails
        ?.firstOrNull()
        ?.pricingPhases
        ?.pricingPhaseList
        ?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod ?: ""

/**
 * Picks the same offer and phase as getFormattedPrice, so the currency always matches the price
 * shown; an empty string comes back when there is none.
 */
fun ProductDetails.getPriceCurrencyCode(): String {
    return if (productType == "inapp") {
        oneTimePurchaseOfferDetails?.priceCurrencyCode ?: return ""
    } else {
        subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceCurrencyCode
            ?: return ""
    }
}

// Billing period of the last paid pricing phase
fun ProductDetails.getIntroductoryPeriod(): String {
    // Only the first offer is searched, from its end. Example: phases [free P1W, paid P1M] give
    // "P1M", while an offer with only a free phase gives an empty string.
    val introductoryPriceInfos: ProductDetails.PricingPhase? = subscriptionOfferDetails?.let {
        it.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.lastOrNull { period -> period.priceAmountMicros != 0L }
    }
    return introductoryPriceInfos?.billingPeriod ?: ""
}

fun BillingClientManager.updateSkuDetailsStatus(
    skuDetails: List<SkuDetailsWrapper>,
    productPremium: String? = null
) {
    Log.d("BillingClientManager", "productPremium $productPremium")
    // Wrappers failing either isNull check are left untouched, keeping their old purchases and
    // isPremium.
    val needUpdateDetails =
        skuDetails.filter { !it.isNull && !it.skuDetails.isNull }
    needUpdateDetails.forEach {
        val productId = it.skuDetails.productId
        // Products missing from ownedSkus take their list from getPurchasesForSku, and owned ones
        // from getInAppPurchasesForSku; either result is copied into a new list.
        it.purchases = if (ownedSkus.contains(productId).not()) {
            getPurchasesForSku(productId)
                .toList()
        } else {
            getInAppPurchasesForSku(productId)
                .toList()
        }
        // At most the one matching product is marked premium; a null productPremium clears the
        // flag on every wrapper processed.
        it.isPremium = productId == productPremium
    }
}

fun saveLastPurchase(
    skuDetailsWrapper: SkuDetailsWrapper?,
    sharePreference: SharePreferenceHelper
) {
    // A null wrapper saves an empty PurchaseInfo. A wrapper with no purchases still saves a
    // PurchaseInfo whose purchase fields are null but which carries the product's introductory
    // period.
    skuDetailsWrapper?.run {
        // Only the last purchase in the wrapper's list is recorded.
        with(purchases?.lastOrNull()) {
            sharePreference.save(
                sharePreference.lastPurchaseKey,
                PurchaseInfo(
                    this?.orderId,
                    this?.purchaseToken,
                    this?.products,
                    this?.purchaseState,
                    this?.purchaseTime,
                    skuDetails?.getIntroductoryPeriod()
                )
            )
        }
    } ?: run {
        sharePreference.save(
            sharePreference.lastPurchaseKey,
            PurchaseInfo()
        )
    }
}

fun BillingClientManager.reloadPurchaseState(
    skuDetails: List<SkuDetailsWrapper>,
    productPremium: String?
) {
    // Any exception from the refresh or the saves stops the remaining steps and is not rethrown,
    // so observers are then not notified.
    try {
        updateSkuDetailsStatus(
            skuDetails,
            productPremium
        )
        // Saves whatever isLoadingSku holds at this point; this function does not change it.
        sharedPrefs.save(sharedPrefs.premiumKey, isLoadingSku)
        isConnectedLiveData.postValue(isLoadingSku)
        // The current state object is changed in place and then posted again, so observers get the
        // same instance with the new state.
        stateLiveData.value?.updateState(BillingState.LOAD_PURCHASE_SUCCESS)
        stateLiveData.postValue(stateLiveData.value)
    } catch (e: Exception) {
        e.fillInStackTrace()
    }
}

fun scheduleTrialNotification(
    augmentedSkuDetails: SkuDetailsWrapper,
    sharePreference: SharePreferenceHelper,
    context: Context
) {
    val i = Intent(context, NotificationTrialReceiver::class.java)
    // FLAG_NO_CREATE only looks up an existing broadcast and returns null when none is set. This
    // is how a second call avoids setting the alarm twice.
    val flags =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_NO_CREATE
    val pendingIntent =
        PendingIntent.getBroadcast(
            context,
            101, i,
            flags
        )
    // A notification is already scheduled
    if (pendingIntent != null) return

    val sdkAlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val startTime: Long
    // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the same receiver and request
    // code before the alarm is set.
    val requestFlags =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_CANCEL_CURRENT
    val pi = PendingIntent.getBroadcast(
        context,
        101,
        i,
        requestFlags
    )

    val trialToken = sharePreference.context.getPrivatePreferences().getString("trial_token", "") ?: ""
    // A purchase counts as a trial only if its token equals the one verifyPurchaseV2 saved when it
    // found a free trial.
    val isTrialPurchase = augmentedSkuDetails.purchases?.find { it.purchaseToken == trialToken } != null
    // When Play lists no free phase, the period saved in preferences under the product id is used
    // instead; if that is also empty, no alarm is set.
    val trial =
        augmentedSkuDetails.skuDetails.getFreeTrialPeriod().ifEmpty {
            val productId = augmentedSkuDetails.skuDetails.productId
            sharePreference.context.getPrivatePreferences().getString(productId, "") ?: ""
        }

    if (trial.isNotEmpty() && isTrialPurchase) {
        // Period.parse throws on text that is not an ISO-8601 period, and nothing here catches
        // that.
        with(TrialInfo(Period.parse(trial))) {
            // With no purchases the calendar keeps the current time, so the trial length is
            // counted from now.
            val calendar = Calendar.getInstance()
            val trans = augmentedSkuDetails.purchases
            if (trans != null) {
                val purchase = trans.lastOrNull()
                if (purchase != null) {
                    calendar.timeInMillis = purchase.purchaseTime
                }
            }
            // Only the first non-zero unit is added, in the order years, months, weeks, days.
            // Example: months 1 on a purchase made at noon sets the alarm one month later at
            // midnight, after the 12-hour offset below.
            if (this.getYears() != 0) {
                calendar.add(Calendar.YEAR, this.getYears())
            } else if (this.getMonths() != 0) {
                calendar.add(Calendar.MONTH, this.getMonths())
            } else if (this.getWeeks() != 0) {
                calendar.add(Calendar.WEEK_OF_YEAR, this.getWeeks())
            } else if (this.getDays() != 0) {
                calendar.add(Calendar.DAY_OF_YEAR, this.getDays())
            }
            calendar.add(Calendar.HOUR_OF_DAY, -12)
            startTime = calendar.timeInMillis
            try {
                // An exact wake-up alarm is used; if setting it fails, the stack trace is printed
                // and nothing is scheduled.
                sdkAlarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    startTime,
                    pi
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

fun verifyPurchaseV2(
    sharePreference: SharePreferenceHelper,
    context: Context,
    secretID: Int,
    purchase: Purchase?,
    shouldVerify: Boolean,
    isInApp: Boolean
): Flow<VerifyResult> =
    flow {
        when {
            // A zero resource id or verification turned off skips the server check entirely.
            secretID == 0 || !shouldVerify -> {
                emit(VerifyResult(VerifyState.VERIFY_IGNORE))
                return@flow
            }

            purchase == null -> {
                emit(VerifyResult(VerifyState.VERIFY_IGNORE))
                return@flow
            }

            // A non-empty order id that does not start with "GPA" fails at once with no network
            // call; an empty or null order id goes on to the check.
            !purchase.orderId.isNullOrEmpty()
                    && !containsGpaMarker(purchase.orderId) -> {
                emit(VerifyResult(VerifyState.VERIFY_FAIL, context.getString(R.string.string_payment_failed)))
                return@flow
            }
        }

        val orderId =
            sharePreference.context.getPrivatePreferences().getString(
                "verify_success_order_id",
                ""
            ) ?: ""
        // A purchase whose order id or token was saved by an earlier success passes without a
        // network call.
        if (orderId.isNotEmpty() &&
            (orderId == purchase.orderId || orderId == purchase.purchaseToken)
        ) {
            emit(VerifyResult(VerifyState.VERIFY_SUCCESS))
            return@flow
        }

        try {
            val httpTransport = NetHttpTransport()
            val jsonFactory = JacksonFactory.getDefaultInstance()
            // The raw resource is read as Google credentials limited to the Android Publisher
            // scope; these authorize the request built next.
            val stream = context.resources.openRawResource(secretID)
            val credential = GoogleCredentials.fromStream(stream)
                .createScoped(
                    listOf(
                        "https://www.googleapis.com/auth/androidpublisher"
                    )
                )

            val service = AndroidPublisher.Builder(
                httpTransport,
                jsonFactory,
                HttpCredentialsAdapter(credential)
            ).build()
            // Both requests use the last product id in the purchase, but only the one chosen by
            // isInApp is executed, so one of the two results always stays null.
            val getRequestProduct =
                service
                    .purchases()
                    .products()
                    .get(
                        purchase.packageName,
                        purchase.products.lastOrNull(),
                        purchase.purchaseToken
                    )

            val getRequestSubscription =
                service
                    .purchases()
                    .subscriptions()
                    .get(
                        purchase.packageName,
                        purchase.products.lastOrNull(),
                        purchase.purchaseToken
                    )


            var productPurchase: ProductPurchase? = null
            var subscriptionPurchase: SubscriptionPurchase? = null

            if (isInApp) {
                productPurchase = getRequestProduct.execute()
            } else {
                subscriptionPurchase = getRequestSubscription.execute()
            }

            if (subscriptionPurchase.isNullOrEmpty() && productPurchase.isNullOrEmpty()) {
                emit(
                    VerifyResult(
                        VerifyState.VERIFY_FAIL,
                        context.getString(R.string.string_verify_fail)
                    )
                )
                return@flow
            }

            // A subscription with paymentState 2 is treated as a free trial, and its token is
            // saved. Any other result, including a one-time product, overwrites the saved token
            // with an empty string.
            val isFreeTrial =
                subscriptionPurchase?.paymentState == 2
            sharePreference.save(
                "trial_token",
                if (isFreeTrial) {
                    purchase.purchaseToken
                } else {
                    ""
                }
            )
            val paymentState =
                subscriptionPurchase?.paymentState ?: -1

            val ptProduct =
                productPurchase?.purchaseState ?: -1
            val purchaseType =
                subscriptionPurchase?.purchaseType
                    ?: productPurchase?.purchaseType
                    ?: -1
            // Success requires subscription paymentState 1 or 2, or product purchaseState 0;
            // anything else emits VERIFY_SKIP_RETRY without saving an order id.
            when {
                subscriptionPurchase?.paymentState ==
                        1 -> {}

                subscriptionPurchase?.paymentState ==
                        2 -> {}

                productPurchase?.purchaseState == 0 -> {}

                else -> {
                    emit(
                        VerifyResult(
                            VerifyState.VERIFY_SKIP_RETRY,
                            context.getString(R.string.string_verify_fail)
                        )
                    )
                    return@flow
                }
            }

            // The order id is saved, or the token when there is no order id, so the early check
            // above passes later calls.
            sharePreference.save(
                "verify_success_order_id",
                purchase.orderId
                    ?: purchase.purchaseToken
            )
            // Values a purchase type lacks reach the fromValue mappers as -1, such as paymentState
            // for a one-time product.
            emit(
                VerifyResult(
                    VerifyState.VERIFY_SUCCESS,
                    PaymentState.Companion.fromValue(paymentState),
                    PurchaseState.Companion.fromValue(ptProduct),
                    PurchaseType.Companion.fromValue(purchaseType)
                )
            )
        } catch (ex: java.lang.Exception) {
            ex.message?.run {
                logMessage(this)
            }

            logException(RuntimeException("VerifyPurchaseV2 Exception, just ignore! ${ex.message}"))
            // An error reply from the API becomes VERIFY_FAIL in the flow. Any other exception,
            // such as a network or credentials failure, is thrown to the collector as
            // ProcessingException.
            if (ex !is GoogleJsonResponseException) {
                throw ProcessingException()
            } else {
                emit(
                    VerifyResult(
                        VerifyState.VERIFY_FAIL,
                        context.getString(R.string.string_verify_fail)
                    )
                )
            }
        }
    }

// Order ids issued by Google Play start with "GPA"
fun containsGpaMarker(orderId: String?): Boolean {
    // A null order id gives false; "GPA.1234" gives true.
    return orderId?.startsWith("GPA") == true
}

/**
 * What a product's purchase leaves in preferences under its id: the free-trial period, read back
 * by scheduleTrialNotification when Play no longer lists the trial.
 */
fun getPriceInfo(details: ProductDetails): List<String> = listOf(details.getFreeTrialPeriod())

/**
 * Keeps the premium state after a verified purchase (sku, or none when the purchases are gone):
 * the premium flag, the last purchase, and the trial-end reminder.
 */
fun BillingClientManager.applyVerified(sku: SkuDetailsWrapper?, sharedPrefs: SharePreferenceHelper) {
    // Saves isLoadingSku as the premium flag before the last purchase is recorded.
    sharedPrefs.save(sharedPrefs.premiumKey, isLoadingSku)
    saveLastPurchase(sku, sharedPrefs)
    if (sku != null) {
        scheduleTrialNotification(sku, sharedPrefs, context)
    }
}

/**
 * After a failed purchase query, queries the purchases again a little later.
 */
fun BillingClientManager.launchReloadPurchase(
    context: Context,
    billingMode: Int,
    skuDetails: List<SkuDetailsWrapper>,
    sharedPrefs: SharePreferenceHelper,
) {
    // Cancelling the earlier job leaves at most one pending retry; calling again restarts the
    // 5-second wait.
    purchaseJob?.cancel(null)
    purchaseJob = CoroutineScope(Dispatchers.IO).launch {
        delay(5000)
        // The query is skipped when the device is offline; there is no further retry after that.
        if (context.isConnected()) {
            queryPurchases()
        }
    }
}
