package unnamed

/** The app's Adjust event tokens (event type -> token); remote adjustEventConfig adds to them. */
class AdjustParams(val eventTokens: HashMap<String, String>)
