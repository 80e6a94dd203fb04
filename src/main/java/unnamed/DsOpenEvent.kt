/*
 * Parameters are ds_condition plus extraInfo; a ds_condition key in extraInfo replaces condition,
 * since the later map wins in +.
 */
package unnamed

/** Analytics event "ds_open": a direct store opened, with why (ds_condition) and extraInfo. */
class DsOpenEvent(val condition: String, val extraInfo: Map<String, String>) :
    AnalyticsEvent("ds_open", mapOf("ds_condition" to condition) + extraInfo) {
    override fun toString() = "DsOpenEvent(dsCondition=$condition, extraInfo=$extraInfo)"
}
