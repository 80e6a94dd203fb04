package unnamed

/** A feature's limit with the uses counted in period. */
class QuotaEntry(val quotaLimit: QuotaLimit, var used: Int, var period: String)
