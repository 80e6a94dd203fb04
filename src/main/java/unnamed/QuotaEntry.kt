package unnamed

/** A feature's limit with the uses counted in period. */
class QuotaEntry(@JvmField val quotaLimit: QuotaLimit, var used: Int, var period: String)
