/*
 * ProcessingException extends IOException, so a catch of IOException also catches every subclass.
 * Each subclass carries a fixed message naming what was missing.
 */
package unnamed

import java.io.IOException

// Why a reload attempt (FlowReloadDataCoroutine) stopped before its data was ready; each is
// retried after 5 s (checkReloadData).

open class ProcessingException(message: String? = null) : IOException(message)

class NoInternetException : ProcessingException("No internet connection")

class RemoteConfigNotReadyException : ProcessingException("Remote config not loaded yet")

class PurchaseNotReadyException : ProcessingException("Purchases not loaded yet")
