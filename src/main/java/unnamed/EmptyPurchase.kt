package unnamed

/** Posted on the event bus when Play reports a purchase that was already handled. */
class EmptyPurchase
