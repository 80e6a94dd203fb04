/*
 * Pairs an integer icon with a name, and @Keep keeps the class through code shrinking.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep

@Keep
data class Setting(
    val icon: Int,
    val name: String
)
