package unnamed

/** How QuotaManager counts uses. */
enum class QuotaMode { DEFAULT }
