/*
 * Holds a verification's state and message. The four-argument constructor also fills the payment,
 * purchase and type details, which otherwise stay null.
 */
package unnamed

import co.solvaza.library.objects.PaymentState
import co.solvaza.library.objects.PurchaseState
import co.solvaza.library.objects.PurchaseType
import co.solvaza.library.objects.VerifyState

/**
 * The outcome of a purchase verification and the message to show for it (empty for none); a
 * verification by the Play Developer API also gives the purchase's payment state, state and type.
 */
class VerifyResult(var state: VerifyState = VerifyState.VERIFY_START, val message: String = "") {
    var paymentState: PaymentState? = null
    var purchaseState: PurchaseState? = null
    var purchaseType: PurchaseType? = null

    /**
     * With this constructor the message is always empty, and state remains mutable for later
     * updates.
     */
    constructor(state: VerifyState, paymentState: PaymentState, purchaseState: PurchaseState, purchaseType: PurchaseType) : this(state) {
        this.paymentState = paymentState
        this.purchaseState = purchaseState
        this.purchaseType = purchaseType
    }
}
