package unnamed

/** A rating prompt trigger: after threshold uses of type, the review request may show. */
class RatingEntry(val type: String, val threshold: Int)
