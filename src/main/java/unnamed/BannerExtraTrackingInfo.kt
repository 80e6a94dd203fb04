package unnamed

/** Extra analytics parameters sent with a banner's impression and open events. */
class BannerExtraTrackingInfo(
    @JvmField val impression: Map<String, String> = mapOf(),
    @JvmField val open: Map<String, String> = mapOf(),
)
