/*
 * Immutable data holder for two integer thresholds and a disabled flag.
 */
package co.solvaza.castandroid.objects

import androidx.annotation.Keep

@Keep
data class ReviewAppThreshold(
    val connectSuccessThreshold: Int,
    val castThreshold: Int,
    val isDisabled: Boolean,
)
