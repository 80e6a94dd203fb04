package unnamed

/** Posted on the event bus when the cast connection changes (a device connects or leaves). */
class ConnectionEvent(val connected: Boolean)
