/*
 * Keeps the FirebaseAnalytics instance and a Play InstallReferrerClient built for the context.
 * Building the client does not connect it.
 */
package unnamed

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The Play install referrer: asked once per install at start (BaseApplication), and sent to
 * analytics.
 */
class ReferManager(val context: Context, val firebaseAnalytics: FirebaseAnalytics) {
    val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
}
