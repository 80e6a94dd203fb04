package unnamed

/** Posted on the event bus before the connected device's session ends. */
class DisconnectDeviceEvent
