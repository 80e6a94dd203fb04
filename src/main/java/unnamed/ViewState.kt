/*
 * Holds the three billing load states, each starting at START, plus an atomic counter. Each update
 * method sets one state, and updateState routes a state to its slot by value.
 */
package unnamed

import co.solvaza.library.objects.BillingState
import java.util.concurrent.atomic.AtomicInteger

/**
 * The billing client's load state: the connection, the product query and the purchase query.
 * retryCount counts empty purchase answers.
 */
class ViewState(
    var connectionState: BillingState = BillingState.START,
    var productState: BillingState = BillingState.START,
    var purchaseState: BillingState = BillingState.START,
) {
    val retryCount = AtomicInteger(0)

    fun updateConnectionState(state: BillingState) {
        connectionState = state
    }

    fun updateProductState(state: BillingState) {
        productState = state
    }

    fun updatePurchaseState(state: BillingState) {
        purchaseState = state
    }

    /** Sets the product or purchase state for their own states, else the connection state. */
    fun updateState(state: BillingState) {
        // For example, LOAD_PURCHASE_FAIL sets purchaseState and LOAD_PRODUCT_SUCCESS sets
        // productState. Every other value, START included, sets connectionState.
        when (state) {
            BillingState.LOAD_PRODUCT_FAIL, BillingState.LOAD_PRODUCT_SUCCESS -> productState = state
            BillingState.LOAD_PURCHASE_FAIL, BillingState.LOAD_PURCHASE_SUCCESS -> purchaseState = state
            else -> connectionState = state
        }
    }
}
