/*
 * Pairs a device object of any type with its CastProtocol and a mutable selection flag.
 */
package co.solvaza.castandroid.objects

import androidx.annotation.Keep

@Keep
data class CastDevice(
    val deviceType: CastProtocol, val device: Any, var isSelected: Boolean = false
)
