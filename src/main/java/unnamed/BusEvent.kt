package unnamed

/** Posted on the event bus when the network changes: the Wi-Fi name, or "" when not on Wi-Fi. */
class BusEvent(val msg: String)
