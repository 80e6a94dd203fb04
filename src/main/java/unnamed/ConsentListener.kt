/*
 * Two calls: a yes-or-no consent query and an SDK start that depends on it.
 */
package unnamed

/**
 * Ad consent (UMP): whether ads may be requested, and starting the ad SDK once they may.
 */
interface ConsentListener {
    fun canRequestAds(): Boolean

    fun initIfAllowed()
}
