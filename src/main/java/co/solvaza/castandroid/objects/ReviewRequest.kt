/*
 * Immutable data holder pairing an integer threshold with an integer view type.
 */
package co.solvaza.castandroid.objects

import androidx.annotation.Keep

@Keep
data class ReviewRequest(
    val threshold: Int,
    val viewType: Int,
)
