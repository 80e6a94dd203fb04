package unnamed

/** Told about a banner's load, impression and click-through. */
interface BannerEventListener {
    fun onLoaded(loaded: Boolean)

    fun onImpression()

    fun onOpened()
}
