/*
 * Checks a Play purchase token against the Android Publisher API and emits exactly one
 * VerifyResult. It loads service-account credentials from a raw resource, builds an
 * AndroidPublisher client, runs either the product or the subscription query, and maps the
 * returned states into VerifyState and the Payment, Purchase and Type enums. Missing setup and
 * unexpected errors give VERIFY_IGNORE, while rejected or unsuccessful purchases give VERIFY_FAIL.
 */
package unnamed

import android.content.Context
import co.solvaza.library.objects.PaymentState
import co.solvaza.library.objects.PurchaseState
import co.solvaza.library.objects.PurchaseType
import co.solvaza.library.objects.VerifyState
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.JsonFactory
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.androidpublisher.AndroidPublisher
import com.google.api.services.androidpublisher.model.ProductPurchase
import com.google.api.services.androidpublisher.model.SubscriptionPurchase
import com.google.auth.http.HttpCredentialsAdapter
import com.google.auth.oauth2.GoogleCredentials
import kotlinx.coroutines.flow.FlowCollector
import java.util.Arrays

internal suspend fun FlowCollector<VerifyResult>.verifyPurchaseV4(
    secretId: Int,
    purchaseToken: String?,
    context: Context,
    productId: String,
    isSubscription: Boolean,
) {
    // A zero resource id yields VERIFY_IGNORE, so a missing credential never counts as a failed
    // purchase.
    if (secretId == 0) {
        emit(VerifyResult(VerifyState.VERIFY_IGNORE))
        return
    }

    // A null or empty token cannot be looked up, so verification fails before any network work.
    if (purchaseToken.isNullOrEmpty()) {
        emit(VerifyResult(VerifyState.VERIFY_FAIL))
        return
    }

    try {
        val httpTransport = NetHttpTransport()
        val jsonFactory: JsonFactory = JacksonFactory.getDefaultInstance()

        // The credential JSON is read from the raw resource and limited to the Android Publisher
        // scope.
        val credentials: GoogleCredentials = GoogleCredentials.fromStream(
            context.resources.openRawResource(secretId)
        ).createScoped(
            Arrays.asList(
                "https://www.googleapis.com/auth/androidpublisher"
            )
        )

        val publisher = AndroidPublisher.Builder(
            httpTransport, jsonFactory, HttpCredentialsAdapter(credentials)
        ).build()

        // Both requests are built here, but only one of them is executed below.
        val productsRequest: AndroidPublisher.Purchases.Products.Get =
            publisher.purchases().products().get(
                context.packageName,
                productId,
                purchaseToken,
            )

        val subscriptionsRequest: AndroidPublisher.Purchases.Subscriptions.Get =
            publisher.purchases().subscriptions().get(
                context.packageName,
                productId,
                purchaseToken,
            )

        var isAPurchase: SubscriptionPurchase? = null
        var isAProduct: ProductPurchase? = null

        // A true flag queries the one-time product purchase, false the subscription.
        if (isSubscription) {
            isAProduct = productsRequest.execute()
        } else {
            isAPurchase = subscriptionsRequest.execute()
        }

        // The response models are JSON maps, so an empty body counts the same as no response.
        if (isAPurchase.isNullOrEmpty() && isAProduct.isNullOrEmpty()) {
            emit(VerifyResult(VerifyState.VERIFY_FAIL))
            return
        }

        // -1 marks a field from the query that did not run; for example, the subscription path
        // leaves internalPurchaseState at -1.
        val paymentState: Int =
            isAPurchase?.paymentState ?: -1

        val internalPurchaseState: Int =
            isAProduct?.purchaseState ?: -1

        // A subscription's purchaseType takes precedence over a product's, and -1 is used when
        // neither is present.
        val internalAdSourceType: Int =
            isAPurchase?.purchaseType ?: (isAProduct?.purchaseType ?: -1)

        // Subscription paymentState 1 counts as success and 2 as pending, and product
        // purchaseState 0 counts as success; any other value, such as paymentState 0, reaches
        // VERIFY_FAIL.
        val isASubscriptionSuccess = (isAPurchase != null) && (isAPurchase.paymentState == 1)
        val isASubscriptionPending = (isAPurchase != null) && (isAPurchase.paymentState == 2)
        val isAnPurchaseSuccess = (isAProduct != null) && (isAProduct.purchaseState == 0)
        if (!isASubscriptionSuccess &&
            !isASubscriptionPending &&
            !isAnPurchaseSuccess
        ) {
            emit(VerifyResult(VerifyState.VERIFY_FAIL))
            return
        }

        emit(
            VerifyResult(
                VerifyState.VERIFY_SUCCESS,
                PaymentState.Companion.fromValue(paymentState),
                PurchaseState.Companion.fromValue(internalPurchaseState),
                PurchaseType.Companion.fromValue(internalAdSourceType),
            )
        )
    } catch (e: Exception) {
        e.message?.let { logMessage(it) }
        // An error response from the API is a definite failure, while other exceptions, such as
        // I/O or credential errors, give VERIFY_IGNORE.
        if (e is GoogleJsonResponseException) {
            emit(VerifyResult(VerifyState.VERIFY_FAIL))
        } else {
            emit(VerifyResult(VerifyState.VERIFY_IGNORE))
        }
    }
}
