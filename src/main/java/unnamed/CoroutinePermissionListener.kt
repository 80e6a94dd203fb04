/*
 * Bridges a callback-style permission request into a suspended coroutine: whichever callback fires
 * resumes the continuation with the result.
 */
package unnamed

import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermissionResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes a permission request's coroutine with the user's answer. */
class CoroutinePermissionListener(private val continuation: Continuation<TedPermissionResult>) : PermissionListener {
    override fun onPermissionGranted() {
        // A granted request carries a null denied list; a continuation may be resumed only once.
        continuation.resume(TedPermissionResult(null))
    }

    override fun onPermissionDenied(deniedPermissions: List<String>) {
        continuation.resume(TedPermissionResult(deniedPermissions))
    }
}
