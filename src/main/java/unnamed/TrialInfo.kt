/*
 * Exposes the parts of a Period. Period keeps weeks as days, so getWeeks is always 0 and a
 * two-week trial reads as 14 days.
 */
package unnamed

import java.time.Period

/** A free-trial length. */
class TrialInfo(private val period: Period) {
    fun getYears() = period.years
    fun getMonths() = period.months
    fun getWeeks() = 0
    fun getDays() = period.days
}
