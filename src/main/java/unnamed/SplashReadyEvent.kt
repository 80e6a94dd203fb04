package unnamed

/** Posted on the event bus when start-up (remote config and billing, or its timeout) is done. */
class SplashReadyEvent
