/*
 * Both methods return nothing, so implementers react only through side effects.
 */
package unnamed

/** Told when a full-screen ad shows and when it closes. */
interface AdShowCallback {
    fun onAdShown()

    fun onClosed()
}
