package unnamed

/** A rating trigger with its use count. */
class RatingState @JvmOverloads constructor(val entry: RatingEntry, var count: Int = 0)
