package unnamed

/** Posted on the event bus after each remote-config load. */
class RemoteConfigLoadedEvent(val success: Boolean, val cacheExpirationPassed: Boolean)
