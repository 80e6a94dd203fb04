package unnamed

/**
 * A feature's use limit per period; the period is the current date formatted with datePattern
 * (e.g. "dd-MM-yyyy" counts per day).
 */
class QuotaLimit(val type: String, @JvmField var limit: Int, val datePattern: String)
