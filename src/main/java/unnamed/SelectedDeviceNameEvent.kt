package unnamed

/** Posted on the event bus with the selected device's name ("" for none). */
class SelectedDeviceNameEvent(val name: String)
